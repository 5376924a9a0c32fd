package unnamed;

public interface Listener {
    /**
     * 事件监听
     *
     * @param event 事件
     */
    void onEvent(ListenerEvent event);
}
