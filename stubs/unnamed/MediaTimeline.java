package unnamed;

/** Stand-in for the media player's timeline (not served by any registry): its windows, each with the entry it plays. */
public abstract class MediaTimeline {
    public abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);

    public static final class Window {
        public MediaEntry mediaEntry;
        public Object tag;
    }
}
