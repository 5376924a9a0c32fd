/* Stand-in for RxJava's plugin hooks as Scheduler calls them: no hook is installed, so a task stays as given. */
package unnamed;

public final class SchedulerHooks {
    private SchedulerHooks() {
    }

    public static Runnable onSchedule(Runnable run) {
        return run;
    }
}
