/*
 * Stand-in for SuperTextView (not on Maven Central): a TextView with a stroke and corner radii, and its adjuster
 * (obfuscated d_2) that draws at a chosen moment (a_2) and may take touches, as PressedBackgroundDrawer uses them.
 */
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private float strokeWidth;
    private final float[] corners = new float[8];

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float[] getCorners() {
        return corners;
    }

    public abstract static class d_2 {
        public enum a_2 { BEFORE_DRAWABLE }

        private a_2 opportunity;

        public d_2 h(a_2 opportunity) {
            this.opportunity = opportunity;
            return this;
        }

        public abstract void d(SuperTextView view, Canvas canvas);

        public boolean g(SuperTextView view, MotionEvent event) {
            return false;
        }
    }
}
