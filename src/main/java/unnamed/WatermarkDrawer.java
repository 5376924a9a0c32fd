/*
 * Paints a watermark page onto a Canvas from a WallpaperHelper.Layout and positions its bitmap.
 * drawWatermark fills the background and draws a shaded bottom strip. It then draws a bitmap
 * rotated 180 degrees, followed by the title and each body line, with layout.y as a running
 * vertical cursor. updateBitmapBounds sizes bounds from the first entry in layout.bitmaps and
 * publishes their top to WatermarkLayout.layoutTop.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.p6phe.co2d3.App;
import com.beltalor.master.launcher.R;

import x.WallpaperHelper;

/**
 * 水印绘制
 */
public abstract class WatermarkDrawer {

    public static final void drawWatermark(WallpaperHelper.Layout layout, Canvas canvas) {
        int width = canvas.getWidth();
        layout.y = layout.startY;
        canvas.drawColor(layout.backgroundColor);
        layout.shaderPaint.setShader(layout.shader);
        canvas.drawRect(0.0F, canvas.getHeight() - layout.watermarkHeight, canvas.getWidth(), canvas.getHeight(), layout.shaderPaint);
        if (layout.orientation == 1) {
            canvas.save();
            // Rotating 180 degrees about the translated origin puts the bitmap's bottom-right
            // corner at that point, 88dp below its height. Orientation 1 sets its right edge 40dp
            // from the canvas's right side.
            canvas.translate((float) width - DensityUtil.dp2px(40), (float) layout.bitmap.getHeight()+ DensityUtil.dp2px(88));
            canvas.rotate(180.0F);
            canvas.drawBitmap(layout.bitmap, 0.0F, 0.0F, layout.textPaint);
            canvas.restore();
        } else {
            canvas.save();
            // Here translate x is the bitmap width plus 40dp, so its left edge lands 40dp from the
            // left.
            canvas.translate( (float) layout.bitmap.getWidth()+ DensityUtil.dp2px(40), (float) layout.bitmap.getHeight()+ DensityUtil.dp2px(88));
            canvas.rotate(180.0F);
            canvas.drawBitmap(layout.bitmap, 0.0F, 0.0F, layout.textPaint);
            canvas.restore();
        }
        // The cursor restarts below contentRect plus topMargin, replacing the startY set above.
        layout.y = (float) layout.contentRect.bottom + layout.topMargin;

        layout.textPaint.setColor(WallpaperHelper.getColor(App.getAppContext(), R.color.c));
        //标题
        layout.textPaint.setColor(0xff000000);
        layout.textPaint.getTextBounds(layout.title, 0, layout.title.length(), layout.textBounds);
        canvas.drawText(layout.title, width / 2.0F, layout.y + (layout.textBounds.bottom - layout.textBounds.top), layout.textPaint);
        layout.y = layout.y + ((layout.textBounds.bottom - layout.textBounds.top) + layout.titleGap);


        layout.textPaint.setTextSize(layout.titleSize);
        layout.textPaint.setFakeBoldText(false);
        layout.textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        //描述文字
        String[] str = layout.body.split("\n");
        if ((str != null) && (str.length - 1 >= 0)) {
            int i = 0;
            int count = str.length - 1;
            while (true) {
                // Each line's height comes from its own glyph bounds, so y advances unevenly, and
                // lineSpacing follows every line, the last included.
                layout.textPaint.getTextBounds(str[i], 0, str[i].length(), layout.textBounds);
                canvas.drawText(str[i], width / 2.0F, layout.y + (layout.textBounds.bottom - layout.textBounds.top), layout.textPaint);
                layout.y = layout.y + (layout.textBounds.bottom - layout.textBounds.top) + layout.lineSpacing;
                if (i + 1 > count) {
                    break;
                }
                ++i;
            }
        }
    }

    public static final void updateBitmapBounds(WallpaperHelper.Layout layout) {
        if (layout.bitmaps != null) {
            // Places the bitmap so that anchorX lies two-thirds across its width and its centre
            // sits at 0.6 of anchorY. Example: anchorX 600, width 300, anchorY 1000 and height 200
            // give left 400, top 500, right 700 and bottom 700. A non-null list needs at least one
            // bitmap.
            layout.bitmapBounds.left = (int) (layout.anchorX - layout.bitmaps.get(0).getWidth() * 0.6666667F);
            layout.bitmapBounds.top = (int) (layout.anchorY * 0.6F - layout.bitmaps.get(0).getHeight() / 2);
            layout.bitmapBounds.right = (layout.bitmaps.get(0).getWidth() + layout.bitmapBounds.left);
            layout.bitmapBounds.bottom = (layout.bitmaps.get(0).getHeight() + layout.bitmapBounds.top);
            WatermarkLayout.layoutTop = (layout.bitmapBounds.top);
        }
    }

}
