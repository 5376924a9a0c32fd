package io.bidmachine.iab.vast.view;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad SDK's IAB progress-bar countdown (not served by any registry): keeps its progress. */
public class LinearCountdownView extends View {
    public float progress;

    public LinearCountdownView(Context context) {
        super(context);
    }

    public void b(float progress) {
        this.progress = progress;
        invalidate();
    }
}
