package unnamed;

/** Stand-in for the media player's ICY stream metadata entry (not served by any registry): raw bytes, title, url. */
public final class IcyMetadata implements Metadata.ParseEntry {
    public final byte[] rawMetadata;
    public final String title;
    public final String url;

    public IcyMetadata(byte[] rawMetadata, String title, String url) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }
}
