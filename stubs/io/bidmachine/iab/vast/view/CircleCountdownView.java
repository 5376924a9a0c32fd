package io.bidmachine.iab.vast.view;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad SDK's IAB circular countdown (not served by any registry): keeps its progress and seconds left. */
public class CircleCountdownView extends View {
    public float progress;
    public int remaining;

    public CircleCountdownView(Context context) {
        super(context);
    }

    public void g(float progress, int remaining) {
        this.progress = progress;
        this.remaining = remaining;
        invalidate();
    }
}
