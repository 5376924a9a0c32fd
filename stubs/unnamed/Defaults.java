package unnamed;

import android.graphics.Color;

/**
 * Stand-in for the default styles of the ad SDK's IAB views (not served by any registry): the colours a ViewStyle falls
 * back to, and the countdown and call-to-action styles, whose text names the countdown kind the factories pick by.
 */
public final class Defaults {
    public static final Integer defaultColor = Color.WHITE;
    public static final Integer defaultTextColor = Color.BLACK;
    public static final ViewStyle textStyle = style("text");
    public static final ViewStyle circularStyle = style("circular");
    public static final ViewStyle linearStyle = style("linear");
    public static final ViewStyle CTA_STYLE = style(null);

    private static ViewStyle style(String text) {
        ViewStyle style = new ViewStyle();
        style.setText(text);
        return style;
    }
}
