package unnamed;

/** Stand-in for the media player's metadata (not served by any registry): the entries parsed from a stream. */
public final class Metadata {
    public final ParseEntry[] entries;

    public Metadata(ParseEntry... entries) {
        this.entries = entries;
    }

    public interface ParseEntry {
    }
}
