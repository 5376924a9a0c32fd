/*
 * A BaseTask that holds a Runnable, passing its time and flag to BaseTask; running the task runs
 * the Runnable on the calling thread.
 */
package unnamed;

/**
 * A task that runs the wrapped runnable.
 */
public final class ScheduledRunnable extends BaseTask {

    public final Runnable task;

    public ScheduledRunnable(Runnable run, long at, boolean periodic) {
        super(at, periodic);
        this.task = run;
    }

    @Override
    public void run() {
        this.task.run();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Task[");
        // Names the wrapped runnable by simple class name and hex identity hash, giving
        // Task[name@hash, submission time, mode].
        sb.append(DebugStringsKt.getClassSimpleName(this.task)).append('@').append(DebugStringsKt.toHexIdentityHash(this.task));
        sb.append(", ");
        sb.append(this.submissionTime).append(", ");
        sb.append(TaskModes.describe(this.blocking));
        sb.append(']');
        return sb.toString();
    }
}
