/*
 * Coroutine dispatcher wrapper that sends dispatch, yield and dispatch-need checks to the wrapped
 * dispatcher. Delayed resumption and timeouts go to a delay provider chosen once, at construction.
 * Its string form is the given description, not the wrapped dispatcher's.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DelegatingDispatcher extends BaseDispatcher implements DelayProvider {
    /**
     * Chosen once in the constructor and never reassigned afterwards.
     */
    public final DelayProvider delay;
    public final BaseDispatcher dispatcher;
    public final String description;

    public DelegatingDispatcher(BaseDispatcher dispatcher, String description) {
        this.dispatcher = dispatcher;
        this.description = description;
        // Delays go to the wrapped dispatcher when it supports them, else to the default provider.
        DelayProvider delayProvider = dispatcher instanceof DelayProvider ? (DelayProvider) dispatcher : null;
        this.delay = delayProvider == null ? DefaultDelayProvider.get() : delayProvider;
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, PendingContinuation continuation) {
        // The continuation is resumed by the delay provider, which is the default provider
        // whenever the wrapped dispatcher has no delay support.
        this.delay.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public TimeoutHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext) {
        return this.delay.invokeOnTimeout(timeMillis, runnable, coroutineContext);
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // Runs the task on the wrapped dispatcher; the wrapper itself queues nothing.
        this.dispatcher.dispatch(coroutineContext, runnable);
    }

    @Override
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        this.dispatcher.dispatchYield(coroutineContext, runnable);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        return this.dispatcher.isDispatchNeeded(coroutineContext);
    }

    @Override
    public String toString() {
        // Returns only the description given at construction.
        return this.description;
    }
}
