/*
 * Draws text like a plain TextView but lets CanvasHelper.drawCapture paint onto the canvas first,
 * so anything it draws lies beneath the text. Both constructors only forward to TextView.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.CanvasHelper;

public class CustomTextView extends TextView {
    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        CanvasHelper.drawCapture(this, canvas);
        super.onDraw(canvas);
    }
}
