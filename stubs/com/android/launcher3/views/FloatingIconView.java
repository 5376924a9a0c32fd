package com.android.launcher3.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the launcher's FloatingIconView (the launcher host is not part of this app): a plain FrameLayout that its layout inflates. */
public class FloatingIconView extends FrameLayout {
    public FloatingIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
