package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for the launcher's DesktopAppSelectView (the launcher host is not part of this app): a plain LinearLayout that its layout inflates. */
public class DesktopAppSelectView extends LinearLayout {
    public DesktopAppSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
