/*
 * Abstract transform that maps one media record to another. Its builder has chained setters for
 * name, MIME type, path and duration, and build creates the transform.
 */
package unnamed;

public abstract class MediaTransform {

  public abstract static class Builder {
    public abstract MediaTransform build();

    public abstract Builder setName(String name);

    public abstract Builder setMimeType(String mimeType);

    public abstract Builder setPath(String path);

    public abstract Builder setDurationMillis(long durationMillis);
  }

  public abstract MediaRecord transform(final MediaRecord media);
}
