package unnamed;

import java.util.concurrent.Executor;

/** The main thread as a scheduler for Observable.observeOn. */
public final class MainSchedulers {
    private MainSchedulers() {
    }

    public static Executor mainThread() {
        return MainHandler::post;
    }
}
