package unnamed;

import android.animation.TimeInterpolator;

/** CleanProgress with an easing curve for its moves (the junk screen's size count and fade). */
public class Throttler extends CleanProgress {
    public TimeInterpolator interpolator;

    public Throttler(long duration, long interval, TimeInterpolator interpolator, ThrottleListener listener) {
        super(duration, interval, listener);
        this.interpolator = interpolator;
    }

    public void setValue(long value) {
        setProgress(value);
    }

    @Override
    public void animateTo(long target) {
        super.animateTo(target);
        if (animator != null && interpolator != null) {
            animator.setInterpolator(interpolator);
        }
    }

    public interface ThrottleListener extends CleanProgressListener {
    }

    public static class ThrottlerBuilder {
        public long duration = 300L;
        public long interval;
        public TimeInterpolator interpolator;

        public ThrottlerBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public ThrottlerBuilder setInterpolator(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Throttler build(ThrottleListener listener) {
            return new Throttler(duration, interval, interpolator, listener);
        }
    }
}
