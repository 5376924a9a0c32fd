/*
 * Builds and drives a countdown view for a VAST player, picking a text or a circular variant from
 * the style's text value. createView and getStyle make the same choice, so the view and its style
 * stay paired, and updateCountdown then pushes progress into whichever variant sits in the
 * inherited view field.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import io.bidmachine.iab.vast.view.CircleCountdownView;
import io.bidmachine.iab.vast.view.TextCountdownView;

public class CountdownViewFactory extends ComponentBase {
    public CountdownViewFactory(View.OnClickListener onClickListener) {
        super(onClickListener);
    }

    @Override
    public View createView(Context context, ViewStyle viewStyle) {
        return "text".equals(viewStyle.getText()) ? new TextCountdownView(context) : new CircleCountdownView(context);
    }

    @Override
    public ViewStyle getStyle(Context context, ViewStyle viewStyle) {
        // A null style or any text other than "text" falls back to the circular style.
        return (viewStyle == null || !"text".equals(viewStyle.getText())) ? Defaults.circularStyle : Defaults.textStyle;
    }

    /**
     * A text view uses only the second argument: zero clears its text, and any other value is
     * shown as the remaining count. The circular view gets both values. Any other view, including
     * null, makes the call do nothing.
     */
    public void updateCountdown(int i, int i2) {
        View view = this.view;
        if (view instanceof TextCountdownView) {
            TextCountdownView textCountdownView = (TextCountdownView) view;
            if (i2 == 0) {
                textCountdownView.setText("");
            } else {
                textCountdownView.setRemaining(i2);
            }
        } else if (view instanceof CircleCountdownView) {
            ((CircleCountdownView) view).g(i, i2);
        }
    }
}
