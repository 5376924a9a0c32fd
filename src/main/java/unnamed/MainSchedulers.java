package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The main thread as a scheduler for Observable.observeOn. */
public final class MainSchedulers {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainSchedulers() {
    }

    public static Executor mainThread() {
        return MAIN::post;
    }
}
