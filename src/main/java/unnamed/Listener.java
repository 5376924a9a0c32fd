package unnamed;

public interface Listener {
    /**
     * 事件监听: a unit's load has ended with the ad's request, the error and whether the load is over
     *
     * @param adRequest 事件
     */
    void onItemLoaded(AdRequest adRequest, AdLoadError error, boolean finished);

    /** The unit's config has arrived and its waterfall may start. */
    void onRequestReady(RequestData2 request, BaseAdRequest baseAdRequest);
}
