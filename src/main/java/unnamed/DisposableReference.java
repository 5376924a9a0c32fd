/*
 * Atomic holder of one subscription that is itself a subscription. Disposing it, checking disposal
 * and replacing the held subscription are all done by Disposables helpers on this reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableReference extends AtomicReference<Subscription> implements Subscription {
    private static final long serialVersionUID = -754898800686245608L;

    public DisposableReference() {
    }

    public DisposableReference(Subscription subscription) {
        lazySet(subscription);
    }

    @Override
    public void dispose() {
        Disposables.dispose(this);
    }

    public boolean isDisposed() {
        return Disposables.isDisposed(get());
    }

    public boolean replace(Subscription subscription) {
        return Disposables.replace(this, subscription);
    }
}
