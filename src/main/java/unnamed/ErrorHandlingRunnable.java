package unnamed;

public interface ErrorHandlingRunnable extends Runnable {
    @Override // java.lang.Runnable
    default void run() {
        try {
            execute();
        } catch (Throwable th) {
            try {
                onError(th);
            } catch (Throwable th2) {
                // failures of the error handler are ignored
            }
        }
    }

    void execute();

    void onError(Throwable th);
}
