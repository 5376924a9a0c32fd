package unnamed;

public final class SingleItemTimeline extends ForwardingTimeline {

    public final MediaEntry mediaItem;

    /**
     * Wraps a timeline and reports the given media entry for each of its windows.
     *
     * @param timeline The underlying {@link MediaTimeline} that is wrapped by this timeline.
     * @param mediaItem The {@link MediaEntry} to report.
     */
    public SingleItemTimeline(MediaTimeline timeline, MediaEntry mediaItem) {
        super(timeline);
        this.mediaItem = mediaItem;
    }

    @Override
    public MediaTimeline.Window getWindow(
            int windowIndex, MediaTimeline.Window windowPositionBuilder, long defaultPositionMs) {
        super.getWindow(windowIndex, windowPositionBuilder, defaultPositionMs);
        windowPositionBuilder.mediaEntry = mediaItem;
        MediaEntry.LocalConfig respective = mediaItem.localConfig;
        windowPositionBuilder.tag =
                respective != null ? respective.tag : null;
        return windowPositionBuilder;
    }
}
