package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Threads to run Observable work on. */
public final class Schedulers {
    private static final Executor IO = Executors.newCachedThreadPool();

    private Schedulers() {
    }

    /** A pool for blocking work: files, the database. */
    public static Executor io() {
        return IO;
    }

    /** The same pool, as the memory scan names it. */
    public static Executor background() {
        return IO;
    }
}
