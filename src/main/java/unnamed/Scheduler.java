package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Schedules {@link Runnable}s on {@link Worker}s, immediately, after a delay or periodically.
 */
public abstract class Scheduler {

    /**
     * Tolerance interval in scheduling time calculations when looking for back-in-time situations.
     * <p>
     * 系统时钟时间波动问题处理
     * <p>
     * 本地时钟漂移
     */
    public static final long driftToleranceNanos = TimeUnit.MINUTES.toNanos(
            Long.getLong("rx3.scheduler.drift-tolerance", 15));

    /**
     * Returns a new Worker instance of this {@code Scheduler}.
     *
     * @return new Worker instance
     */
    public abstract Worker createWorker();

    /**
     * Schedules a Runnable for execution without any time delay.
     *
     * @param run the Runnable to schedule
     * @return the Subscription instance that allows cancellation of the task.
     */
    public Subscription schedule(Runnable run) {
        return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * Schedules a Runnable for execution on a new Worker after the specified delay.
     *
     * @param run   the Runnable to schedule
     * @param delay the time from now to delay execution
     * @param unit  the time unit of the delay parameter
     * @return the Subscription instance that allows cancellation of the task.
     */
    public Subscription scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
        Worker w = createWorker();

        Runnable decoratedRun = SchedulerHooks.onSchedule(run);

        ThreadTrackingTask run1 = new ThreadTrackingTask(decoratedRun, w);

        w.scheduleDelayed(run1, delay, unit);

        return run1;
    }

    /**
     * Schedules a periodic execution of the given task on a new Worker with the given initial and period delay.
     *
     * @param run          the runnable task
     * @param initialDelay the initial delay
     * @param period       the period at which the task should be re-executed
     * @param unit         the unit of measure of the delay parameters
     * @return the Subscription to let the caller cancel the scheduling work.
     */
    public Subscription schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Worker w = createWorker();

        Runnable decoratedRun = SchedulerHooks.onSchedule(run);

        DisposableTask periodicTask = new DisposableTask(decoratedRun, w);

        Subscription d = w.schedulePeriodically(periodicTask, initialDelay, period, unit);

        if (d == EmptySubscription.INSTANCE) {
            return d;
        }

        return periodicTask;
    }

    /**
     * Runs scheduled tasks; disposing it cancels the work scheduled on it.
     */
    public static abstract class Worker implements Subscription {

        /**
         * Returns the current wall-clock time in the given unit.
         *
         * @param unit the time unit of the return value
         * @return the current time.
         */
        public long nowInUnit(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        /**
         * Schedules a Runnable for execution without any time delay. Same as {@link #scheduleDelayed(Runnable, long, TimeUnit)} with zero delay time.
         *
         * @param run the Runnable to schedule
         * @return the Subscription instance that allows cancellation of the task.
         */
        public Subscription schedule(Runnable run) {
            return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
        }

        /**
         * Schedules a Runnable for execution after the specified delay.
         *
         * @param run   the Runnable to schedule
         * @param delay the time from now to delay execution
         * @param unit  the time unit of the delay parameter
         * @return the Subscription instance that allows cancellation of the task.
         */
        public abstract Subscription scheduleDelayed(Runnable run, long delay, TimeUnit unit);

        /**
         * Schedules a periodic execution of the given task with the given initial and period delay.
         * <p>
         * Each run re-schedules the next one through {@link #scheduleDelayed(Runnable, long, TimeUnit)}.
         *
         * @param run          the runnable task
         * @param initialDelay the initial delay
         * @param period       the period at which the task should be re-executed
         * @param unit         the unit of measure of the delay parameters
         * @return the Subscription to let the caller cancel the scheduling work.
         */
        public Subscription schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
            final DisposableReference first = new DisposableReference();

            final DisposableReference sd = new DisposableReference(first);

            Runnable decoratedRun = SchedulerHooks.onSchedule(run);

            long periodInNanoseconds = unit.toNanos(period);

            long firstNowNanoseconds = nowInUnit(TimeUnit.NANOSECONDS);
            long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);

            PeriodicTask periodicTask = new PeriodicTask(firstStartInNanoseconds, decoratedRun, firstNowNanoseconds, sd, periodInNanoseconds);

            Subscription d = scheduleDelayed(periodicTask, initialDelay, unit);
            if (d == EmptySubscription.INSTANCE) {
                return d;
            }

            first.replace(d);

            return sd;
        }

        public final class PeriodicTask implements Runnable {
            public final Runnable runnable;
            public final DisposableReference handle;

            public final long periodInNanoseconds;

            public long nextRunTime;
            public long lastRunTime;
            public long executionCount;

            public PeriodicTask(long firstStartInNanoseconds, Runnable runnable, long firstNowNanoseconds, DisposableReference handle, long periodInNanoseconds) {
                this.runnable = runnable;
                this.handle = handle;
                this.periodInNanoseconds = periodInNanoseconds;
                this.lastRunTime = firstNowNanoseconds;
                this.nextRunTime = firstStartInNanoseconds;
            }

            @Override
            public void run() {
                runnable.run();

                // If the cancellation is requested, don't re-schedule the task again.
                if (!handle.isDisposed()) {

                    long nextTick;

                    long nowNanoseconds = nowInUnit(TimeUnit.NANOSECONDS);
                    // If the clock moved in a direction quite a bit, let's assume it is back-in-time; Note that
                    // this is a hit-and-miss thing since the time between nowInUnit() calls can vary quite a bit
                    // making the decision of creating a burst of call or leaving a huge phase difference hard.
                    // The threshold is driftToleranceNanos.

                    if (driftToleranceNanos + nowNanoseconds < lastRunTime
                            || nowNanoseconds >= lastRunTime + periodInNanoseconds + driftToleranceNanos) {

                        nextTick = nowNanoseconds + periodInNanoseconds;
                        /*
                         * This is a potential clock-shift affected case and since we don't know what
                         * was the intention, let's reset the counters and let the current tick set
                         * up a new starting time; this avoids a burst of catch-up runs but leaves
                         * a possible phase-shifted execution if the clock-shift did not happen
                         * on the same time (for example, ticking at every 2 seconds but clock-shift
                         * happens 500 millis after the last tick).
                         */

                        nextRunTime = nextTick - periodInNanoseconds * (++executionCount);
                    } else {
                        // If there were no clock-shifts, let's work with nanosecond ticks without
                        // drifting the phase.

                        nextTick = nextRunTime + periodInNanoseconds * (++executionCount);
                    }

                    lastRunTime = nowNanoseconds;

                    long delay = nextTick - nowNanoseconds;

                    Subscription d = scheduleDelayed(this, delay, TimeUnit.NANOSECONDS);

                    handle.replace(d);
                }
            }
        }
    }

    public static final class DisposableTask implements Subscription, Runnable {
        public final Runnable runnable;
        public final Worker worker;

        public volatile boolean disposed;

        public DisposableTask(Runnable runnable, Worker worker) {
            this.runnable = runnable;
            this.worker = worker;
        }

        @Override
        public void dispose() {
            disposed = true;
            worker.dispose();
        }

        @Override
        public void run() {
            if (!disposed) {
                try {
                    runnable.run();
                } catch (Throwable ex) {
                    FatalErrors.throwIfFatal(ex);
                    worker.dispose();
                    throw ErrorWrapper.wrapOrThrow(ex);
                }
            }
        }
    }

    public static final class ThreadTrackingTask implements Subscription, Runnable {
        public final Runnable runnable;
        public final Worker worker;

        public Thread runThread;

        public ThreadTrackingTask(Runnable runnable, Worker worker) {
            this.runnable = runnable;
            this.worker = worker;
        }

        @Override
        public void dispose() {
            if (runThread == Thread.currentThread()) {
                Worker w = worker;
                if (w instanceof ThreadWorker) {
                    ((ThreadWorker) w).shutdown();
                    return;
                }
            }
            worker.dispose();
        }

        @Override
        public void run() {
            runThread = Thread.currentThread();
            try {
                runnable.run();
            } finally {
                dispose();
                runThread = null;
            }
        }
    }
}
