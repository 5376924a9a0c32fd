/*
 * A mutable width and height tagged with a SpecMode, printed as MODE(width,height).
 */
package unnamed;

public final class SizeSpec {

  public SpecMode mode;

  public int width;
  public int height;

  @Override
  public String toString() {
    return mode.name() + "(" + width + "," + height + ")";
  }
}
