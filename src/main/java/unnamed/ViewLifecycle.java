/*
 * Contract for an object tied to a view: start it with a view and a hosted id, then stop and
 * destroy it.
 */
package unnamed;

import android.view.View;

public interface ViewLifecycle {
    void start(View view, long hostedId);

    void stop();

    void destroy();
}
