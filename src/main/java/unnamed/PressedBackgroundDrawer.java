/*
 * Paints a rounded fill of a chosen color on a SuperTextView while it is pressed, and can swap the
 * text color for the duration of the press. The touch handler g sets the pressed flag on down and
 * clears it on up or cancel, requesting a redraw each time, and d paints the fill only while the
 * flag is set. The original text color is captured on the first press and restored on each
 * release. The Path and RectF are created on the first pressed draw and reused afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.coorchice.library.SuperTextView;

/**
 * 按下效果，设置背景颜色即可,同时设置了文字的时候，可以设置按下时的文字颜色
 */
public class PressedBackgroundDrawer extends SuperTextView.d_2 {
    public int backgroundColor;
    /**
     * -99 means not set; until setPressedTextColor is called, a press leaves the text color alone.
     */
    public int pressedTextColor = -99;
    /**
     * Captured from the view on the first press only and never refreshed, so later color changes
     * made outside this class are undone on release.
     */
    public int normalTextColor = -99;
    public Paint paint;
    public Path path;
    public RectF rect;
    public boolean pressed = false;

    public PressedBackgroundDrawer(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        h(SuperTextView.d_2.a_2.BEFORE_DRAWABLE);
        initPaint();
    }

    @Override
    public void d(SuperTextView view, Canvas canvas) {
        if(pressed){
            if(path == null){
                path = new Path();
            }else {
                path.reset();
            }

            if(rect == null){
                rect = new RectF();
            }else {
                rect.setEmpty();
            }
            // The fill is inset by the stroke width on every side, e.g. width 100 and stroke 2
            // give a rect from 2 to 98 horizontally.
            float offset = view.getStrokeWidth();
            rect.set(offset, offset, view.getWidth() - offset, view.getHeight() - offset);
            path.addRoundRect(rect, view.getCorners(), Path.Direction.CW);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(backgroundColor);
            canvas.drawPath(path, paint);
        }

    }

    @Override
    public boolean g(SuperTextView superTextView, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(normalTextColor == -99){
                    normalTextColor = superTextView.getCurrentTextColor();
                }
                if(pressedTextColor != -99 && superTextView.getCurrentTextColor() != pressedTextColor){
                    superTextView.setTextColor(pressedTextColor);
                }
                pressed = true;
                superTextView.postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(normalTextColor != -99 && superTextView.getCurrentTextColor() != normalTextColor){
                    superTextView.setTextColor(normalTextColor);
                }
                pressed = false;
                superTextView.postInvalidate();

                break;
            default:
                break;
        }
        // Returns true for every action, including the ones it ignores.
        return true;
    }

    public final void initPaint(){
        if(paint == null){
            paint = new Paint();
        }
        // reset clears any earlier settings before anti-aliasing and dithering are switched on.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    public SuperTextView.d_2 setBackgroundColor(int backgroundColor){
        this.backgroundColor = backgroundColor;
        return this;
    }

    public SuperTextView.d_2 setPressedTextColor(int pressedTextColor){
        this.pressedTextColor = pressedTextColor;
        return this;
    }
}
