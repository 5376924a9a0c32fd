package x;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import androidx.core.content.ContextCompat;

import java.util.List;

/** What WatermarkDrawer draws a wallpaper's watermark from: the frame's layout and its colours. */
public final class WallpaperHelper {
    private WallpaperHelper() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The watermark frame: its colours and paints, the bitmap and texts, and where each goes. */
    public static final class Layout {
        public int backgroundColor;
        public int orientation;
        public Shader shader;
        public final Paint shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public Bitmap bitmap;
        public List<Bitmap> bitmaps;
        public final Rect bitmapBounds = new Rect();
        public final Rect contentRect = new Rect();
        public final Rect textBounds = new Rect();
        public String title = "";
        public String body = "";
        public float startY;
        public float y;
        public float watermarkHeight;
        public float topMargin;
        public float titleGap;
        public float titleSize;
        public float lineSpacing;
        public float anchorX;
        public float anchorY;
    }
}
