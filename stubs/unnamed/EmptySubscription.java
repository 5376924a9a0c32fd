/* Stand-in for RxJava's empty disposable: what a worker hands back when it schedules nothing. */
package unnamed;

public enum EmptySubscription implements Subscription {
    INSTANCE;

    @Override
    public void dispose() {
    }
}
