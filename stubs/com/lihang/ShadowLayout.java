/*
 * Stand-in for com.lihang.ShadowLayout (a card layout with a drawn shadow), which no registry here serves: the home
 * screen's tool cards only need it as a layout that holds its children.
 */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
