/*
 * Event loop tied to a thread that subclasses supply; delayed tasks go to the shared
 * DefaultExecutor, and wakeThread unparks the loop thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class ThreadEventLoop extends EventLoop {
    public abstract Thread getThread();

    public void scheduleDelayed(long delay, EventLoopBase.DelayedTask block) {
        DefaultExecutor.INSTANCE.schedule(delay, block);
    }

    public final void wakeThread() {
        Thread thread = getThread();
        // Skips the unpark when called from the loop thread itself, which is already running.
        if (Thread.currentThread() != thread) {
            TimeSources.beforeUnpark();
            LockSupport.unpark(thread);
        }
    }
}
