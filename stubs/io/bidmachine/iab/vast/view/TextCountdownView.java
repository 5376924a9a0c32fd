package io.bidmachine.iab.vast.view;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the ad SDK's IAB countdown shown as text (not served by any registry): the seconds left. */
public class TextCountdownView extends TextView {
    public TextCountdownView(Context context) {
        super(context);
    }

    public void setRemaining(int seconds) {
        setText(String.valueOf(seconds));
    }
}
