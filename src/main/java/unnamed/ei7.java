package unnamed;

import java.util.concurrent.Executor;

/** Schedulers under its short names: b = io. */
public final class ei7 {
    private ei7() {
    }

    public static Executor b() {
        return Schedulers.io();
    }
}
