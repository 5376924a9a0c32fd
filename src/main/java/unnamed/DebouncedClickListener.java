package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one click through per interval. Throttled (the default), the first click of a burst
 * fires at once; debounced, the last click of a burst fires once the interval has passed without another.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private final boolean debounce;
    private final long interval;
    private long lastClickTime = -1;
    private Runnable pending;

    public DebouncedClickListener() {
        this(false, 1000L);
    }

    public DebouncedClickListener(boolean debounce, long interval) {
        this.debounce = debounce;
        this.interval = interval;
    }

    @Override
    public final void onClick(View v) {
        if (debounce) {
            v.removeCallbacks(pending);
            pending = () -> onSingleClick(v);
            v.postDelayed(pending, interval);
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime < 0 || now - lastClickTime >= interval) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    public void onSingleClick(View v) {
        onDebouncedClick(v);
    }

    public void onDebouncedClick(View v) {
    }
}
