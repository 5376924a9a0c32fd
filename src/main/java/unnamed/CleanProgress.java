package unnamed;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A number that moves to each new target over a duration, telling its listener the value on the
 * way (at most once per interval, and always the last one). Used for sizes counting up and for
 * cross-fades.
 */
public class CleanProgress {
    public long duration;
    public long interval;
    public CleanProgressListener listener;
    public ValueAnimator animator;
    public long value;
    public long lastNotify;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CleanProgress(long duration, long interval, CleanProgressListener listener) {
        this.duration = duration;
        this.interval = interval;
        this.listener = listener;
    }

    /** Jumps to the value at once. */
    public void setProgress(long progress) {
        runOnMain(() -> {
            cancel();
            value = progress;
            notifyListener(progress, progress, progress);
        });
    }

    /** Moves from the current value to the target over the duration. */
    public void animateTo(long target) {
        runOnMain(() -> {
            cancel();
            long start = value;
            if (duration <= 0 || start == target) {
                value = target;
                notifyListener(target, start, target);
                return;
            }
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(duration);
            animator.addUpdateListener(animation -> {
                float fraction = animation.getAnimatedFraction();
                value = start + (long) ((target - start) * fraction);
                long now = SystemClock.uptimeMillis();
                if (fraction >= 1f || now - lastNotify >= interval) {
                    lastNotify = now;
                    notifyListener(value, start, target);
                }
            });
            animator.start();
        });
    }

    public void update(long target) {
        animateTo(target);
    }

    public void release() {
        runOnMain(this::cancel);
        listener = null;
    }

    private void cancel() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void notifyListener(long current, long start, long end) {
        if (listener != null) {
            listener.onAnimationUpdate(current, start, end);
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public interface CleanProgressListener {
        /** The value now, and where the move started and ends. */
        void onAnimationUpdate(long value, long start, long end);
    }

    public static class CleanProgressBuilder {
        public long duration = 300L;
        public long interval;

        public CleanProgressBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public CleanProgressBuilder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public CleanProgress build(CleanProgressListener listener) {
            return new CleanProgress(duration, interval, listener);
        }
    }
}
