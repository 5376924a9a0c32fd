package io.bidmachine.iab.vast.view;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the ad SDK's IAB text view (not served by any registry), such as the call-to-action button. */
public class IabTextView extends TextView {
    public IabTextView(Context context) {
        super(context);
    }
}
