package com.android.launcher3.appprediction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for the launcher's PredictionRowView (the launcher host is not part of this app): a plain LinearLayout that its layout inflates. */
public class PredictionRowView extends LinearLayout {
    public PredictionRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
