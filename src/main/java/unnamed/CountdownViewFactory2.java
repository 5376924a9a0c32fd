/*
 * Picks and drives a countdown widget from a style's text value: the two "text" values give a
 * TextCountdownView, the two "circular" values a CircleCountdownView, and anything else a
 * LinearCountdownView. createView and getStyle branch on the same values, so a widget comes with
 * its matching default style. updateProgress then updates whatever widget sits in the view field,
 * using the style field to decide whether the count runs in reverse.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import io.bidmachine.iab.vast.view.CircleCountdownView;
import io.bidmachine.iab.vast.view.LinearCountdownView;
import io.bidmachine.iab.vast.view.TextCountdownView;

public class CountdownViewFactory2 extends ComponentBase {
    public CountdownViewFactory2(View.OnClickListener onClickListener) {
        super(onClickListener);
    }

    @Override
    public View createView(Context context, ViewStyle viewStyle) {
        if ("text".equals(viewStyle.getText()) || "text-reverse".equals(viewStyle.getText())) {
            return new TextCountdownView(context);
        }

        if ("circular".equals(viewStyle.getText()) || "circular-reverse".equals(viewStyle.getText())) {
            return new CircleCountdownView(context);
        }

        return new LinearCountdownView(context);
    }

    @Override
    public ViewStyle getStyle(Context context, ViewStyle viewStyle) {
        // A null style, or any text not listed below, gets the linear default.
        if (viewStyle != null) {
            if ("text".equals(viewStyle.getText()) || "text-reverse".equals(viewStyle.getText())) {
                return Defaults.textStyle;
            }

            if ("circular".equals(viewStyle.getText()) || "circular-reverse".equals(viewStyle.getText())) {
                return Defaults.circularStyle;
            }
        }

        return Defaults.linearStyle;
    }

    /**
     * progress is treated as a percentage, since it is subtracted from 100, and offset and
     * duration as counts in one unit; nothing happens while no style is set.
     */
    public void updateProgress(float progress, int offset, int duration) {
        boolean isReverse;
        if (this.style == null) {
            return;
        }

        // Any style text ending in "reverse" flips direction, so both "text-reverse" and
        // "circular-reverse" count down.
        if (this.style.getText() != null && this.style.getText().endsWith("reverse")) {
            isReverse = true;
        } else {
            isReverse = false;
        }

        View child = this.view;
        if (child instanceof TextCountdownView) {
            TextCountdownView textCountdownView = (TextCountdownView) child;
            // A zero duration clears the text instead of showing a number.
            if (duration == 0) {
                textCountdownView.setText("");
            } else {
                // Reverse shows what is left, e.g. duration 30 and offset 12 give 18; forward
                // shows the offset itself. The value is floored at 1, so forward with offset 0
                // shows 1.
                textCountdownView.setRemaining(Math.max(1, isReverse ? duration - offset : offset));
            }
        } else if (child instanceof CircleCountdownView) {
            CircleCountdownView circleCountdownView = (CircleCountdownView) child;
            // Reverse passes progress as is, plus what is left floored at 1 (or 0 when duration is
            // 0); forward passes the complement with the raw offset, e.g. progress 25 becomes 75.
            if (isReverse) {
                if (duration != 0) {
                    circleCountdownView.g(progress, Math.max(1, duration - offset));
                } else {
                    circleCountdownView.g(progress, 0);
                }
            } else {
                circleCountdownView.g(100.0f - progress, offset);
            }
        } else if (child instanceof LinearCountdownView) {
            ((LinearCountdownView) child).b(isReverse ? 100.0f - progress : progress);
        }
    }
}
