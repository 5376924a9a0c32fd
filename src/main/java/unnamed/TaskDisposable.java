package unnamed;

/**
 * Ends what belongs to a screen when the screen goes: dispose runs the given action once, and afterwards
 * isDisposed tells those holding it to stop acting.
 */
public class TaskDisposable {
    private Runnable onDispose;
    private boolean disposed;

    public TaskDisposable(Runnable onDispose) {
        this.onDispose = onDispose;
    }

    public void dispose() {
        if (!disposed) {
            disposed = true;
            if (onDispose != null) {
                onDispose.run();
                onDispose = null;
            }
        }
    }

    public boolean isDisposed() {
        return disposed;
    }
}
