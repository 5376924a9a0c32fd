/* Stand-in for RxJava's Disposable under the name Scheduler and DisposableReference use: a cancellable resource. */
package unnamed;

public interface Subscription {
    void dispose();
}
