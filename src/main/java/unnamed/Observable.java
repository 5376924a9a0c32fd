package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * A piece of work started once on a scheduler's thread (the junk database managers load and insert with it).
 * create(work).subscribeOn(Schedulers.io()).subscribe() runs work there; an exception it throws is logged.
 * subscribe(consumer) also hands each item the work emits to the consumer, on the observeOn scheduler if one is set.
 */
public class Observable {
    public interface OnSubscribe {
        void subscribe(Emitter emitter) throws Exception;
    }

    private final OnSubscribe source;
    private Executor scheduler;
    private Executor observer;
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

    public Observable observeOn(Executor observer) {
        this.observer = observer;
        return this;
    }

    public void subscribe(Consumer<Object> consumer) {
        Emitter emitter = new Emitter() {
            @Override
            public void onComplete() {
                completed = true;
            }

            @Override
            public void emit(Object item) {
                if (observer != null) {
                    observer.execute(() -> consumer.accept(item));
                } else {
                    consumer.accept(item);
                }
            }
        };
        Runnable work = () -> {
            try {
                source.subscribe(emitter);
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
