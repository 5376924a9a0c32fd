/* Stand-in for RxJava's thread-backed worker: one that a task running on it shuts down rather than disposes. */
package unnamed;

public abstract class ThreadWorker extends Scheduler.Worker {
    public abstract void shutdown();
}
