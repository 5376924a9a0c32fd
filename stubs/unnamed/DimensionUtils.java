package unnamed;

import android.content.Context;

/**
 * Stand-in for the IAB views' dimension helper (not served by any registry): dp to pixels, and a dimension written as
 * text ("12", "12dp") to its number of dp.
 */
public final class DimensionUtils {
    public static int toPixels(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int parseDimension(String text) {
        try {
            return Math.round(Float.parseFloat(text.trim().replaceAll("[^0-9.+-]", "")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
