package unnamed;

import android.view.View;

/**
 * Counts down the seconds a popup's view stays on screen, ticking on the view's own thread only while the screen is
 * resumed; when the time is up it runs the given action, if any.
 */
public class CountdownTimer implements Runnable {
    private static final int SECONDS = 60;

    private final View view;
    private final Runnable onFinish;
    private int remaining = SECONDS;
    private boolean running;

    public CountdownTimer(View view, Runnable onFinish) {
        this.view = view;
        this.onFinish = onFinish;
    }

    public void start() {
        remaining = SECONDS;
        onResume();
    }

    public void onResume() {
        if (!running && remaining > 0) {
            running = true;
            view.postDelayed(this, 1000);
        }
    }

    public void onPause() {
        running = false;
        view.removeCallbacks(this);
    }

    public void release() {
        onPause();
        remaining = 0;
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        if (--remaining > 0) {
            view.postDelayed(this, 1000);
            return;
        }
        running = false;
        if (onFinish != null) {
            onFinish.run();
        }
    }
}
