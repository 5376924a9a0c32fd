package unnamed;

import java.util.concurrent.Executor;

/**
 * A piece of work started once on a scheduler's thread (the junk database managers load and insert with it).
 * create(work).subscribeOn(Schedulers.io()).subscribe() runs work there; an exception it throws is logged.
 */
public class Observable {
    public interface OnSubscribe {
        void subscribe(Emitter emitter) throws Exception;
    }

    /** Tells that the work is done. */
    public interface Emitter {
        void onComplete();
    }

    private final OnSubscribe source;
    private Executor scheduler;
    private volatile boolean completed;

    protected Observable(OnSubscribe source) {
        this.source = source;
    }

    public static Observable create(OnSubscribe source) {
        return new Observable(source);
    }

    public Observable subscribeOn(Executor scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public void subscribe() {
        Runnable work = () -> {
            try {
                source.subscribe(() -> completed = true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        if (scheduler != null) {
            scheduler.execute(work);
        } else {
            work.run();
        }
    }

    public boolean isCompleted() {
        return completed;
    }
}
