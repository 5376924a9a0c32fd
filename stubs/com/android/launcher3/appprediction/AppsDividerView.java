package com.android.launcher3.appprediction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the launcher's AppsDividerView (the launcher host is not part of this app): a plain View. */
public class AppsDividerView extends View {
    public AppsDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
