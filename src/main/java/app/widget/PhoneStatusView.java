package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The widgets' gauge: a ring filled to a percentage with the figure in its middle. It is given the share in use
 * (memory used, battery drained); a battery gauge shows what is left.
 */
public class PhoneStatusView extends View {
    public enum Kind {
        BATTERY, MEMORY
    }

    private static final int SIZE_DP = 96;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int value;
    private Kind kind = Kind.MEMORY;

    public PhoneStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(22 * density);
        textPaint.setColor(Color.DKGRAY);
    }

    public void setValue(int value, Kind kind) {
        this.value = Math.max(0, Math.min(100, value));
        this.kind = kind;
        invalidate();
    }

    /** The percentage shown: memory in use, or battery left. */
    public int getShownValue() {
        return kind == Kind.BATTERY ? 100 - value : value;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = trackPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        int shown = getShownValue();
        // Green while fine, red when the battery runs low or the memory fills up
        boolean alarming = kind == Kind.BATTERY ? shown <= 20 : shown >= 80;
        arcPaint.setColor(alarming ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0x2E, 0xB8, 0x6B));
        canvas.drawArc(bounds, -90, shown * 3.6f, false, arcPaint);
        canvas.drawText(shown + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
