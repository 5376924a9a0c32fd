package unnamed;

/** Stand-in for the media player's media item (not served by any registry): its local setup, with the app's tag. */
public final class MediaEntry {
    public LocalConfig localConfig;

    public static final class LocalConfig {
        public Object tag;
    }
}
