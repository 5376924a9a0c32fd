/*
 * Reads the display width in pixels through the app's WindowManager, returning -1 when the service
 * lookup gives null.
 */
package unnamed;

import android.graphics.Point;
import android.view.WindowManager;

public abstract class ScreenSizeUtils {
    public static int getScreenWidth() {
        final WindowManager windowManager = (WindowManager) com.blankj.utilcode.util.Utils.getApp().getSystemService("window");
        if (windowManager == null) {
            return -1;
        }
        final Point point = new Point();
        // getSize reports the area available to the app, which can exclude system decorations.
        windowManager.getDefaultDisplay().getSize(point);
        return point.x;
    }

    public static int getRealScreenWidth() {
        final WindowManager windowManager = (WindowManager) com.blankj.utilcode.util.Utils.getApp().getSystemService("window");
        if (windowManager == null) {
            return -1;
        }
        final Point point = new Point();
        // getRealSize reports the full display size, including areas getSize may leave out.
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }
}
