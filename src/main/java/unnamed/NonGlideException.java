package unnamed;

/**
 * Thrown when unexpected exception is thrown from (third party) code that does <em>not</em> use
 * Glide.
 */
public final class NonGlideException extends RuntimeException {
  public NonGlideException(Throwable cause) {
    super("Unexpected exception thrown by non-Glide code", cause);
  }

  private static final long serialVersionUID = -7530898992688511851L;
}
