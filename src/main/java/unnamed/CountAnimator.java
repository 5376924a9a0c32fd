/*
 * Runs a ValueAnimator from 0 up to a count and tells a listener when it starts and each time the
 * animated integer rises. Configure it through the setters, then call start: the animator is built
 * on the first start and reused afterwards, so settings changed later do not reach it. cancel
 * stops it, and a later start runs the same animator again.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class CountAnimator implements ValueAnimator.AnimatorUpdateListener {
    public long duration;
    public TimeInterpolator interpolator;
    public ValueAnimator animator;
    public int repeatCount;
    public int count;
    public int lastValue = 0;
    public Listener listener;

    public CountAnimator() {
        listener = null;
    }

    /**
     * Any exception from cancelling is printed and swallowed, so cancel never throws.
     */
    public void cancel() {
        try {
            if (animator != null) {
                animator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setListener(Listener listener1) {
        listener = listener1;
    }

    public void start() {
        if (animator == null) {
            animator = new ValueAnimator();
            // Negative counts such as ValueAnimator.INFINITE (-1) get RESTART mode, so each cycle
            // begins again from 0.
            if (repeatCount < 0) {
                animator.setRepeatMode(ValueAnimator.RESTART);
            }

            animator.setRepeatCount(repeatCount);
            animator.setInterpolator(interpolator);
            animator.setIntValues(0, count);
            animator.setDuration(duration);
            animator.addUpdateListener(this);
        }

        // Calling start while the animation is running does nothing, so onStart fires only when it
        // really starts.
        if (animator != null && !animator.isRunning()) {
            animator.start();
            if (listener != null) {
                listener.onStart();
            }
        }

    }

    public CountAnimator setCount(int i) {
        // Clamps to at least 1, e.g. 0 or -5 become 1, so the animation always has a range to
        // cover.
        count = i <= 0 ? 1 : i;
        return this;
    }

    public CountAnimator setDuration(long l) {
        // Negative durations become 0.
        duration = l <= 0L ? 0L : l;
        return this;
    }

    public CountAnimator setInterpolator(TimeInterpolator timeInterpolator) {
        // A null interpolator falls back to a linear one.
        interpolator = timeInterpolator == null ? new LinearInterpolator() : timeInterpolator;
        return this;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Progress is reported only when the value climbs above the last one seen. A drop, as when
        // a repeat restarts at 0, just resets lastValue so that the next rise is reported again.
        // E.g. values 0, 0, 1, 1, 2 give two onProgress calls.
        int i = (Integer) valueAnimator.getAnimatedValue();
        if (i <= lastValue) {
            lastValue = i;
        } else {
            if (lastValue != i) {
                lastValue = i;
                if (listener != null) {
                    listener.onProgress();
                }
            }

        }
    }

    public interface Listener {
        void onStart();

        void onProgress();
    }
}
