package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.TextView;

import com.beltalor.master.launcher.R;

/** Draws the capsule (pill-shaped) background of the widget page's add buttons, under their text. */
public final class CanvasHelper {
    private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final RectF BOUNDS = new RectF();

    private CanvasHelper() {
    }

    public static void drawCapture(TextView view, Canvas canvas) {
        PAINT.setColor(view.getContext().getColor(R.color.widget_add_button));
        BOUNDS.set(0, 0, view.getWidth(), view.getHeight());
        float radius = view.getHeight() / 2f;
        canvas.drawRoundRect(BOUNDS, radius, radius, PAINT);
    }
}
