package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the base of the IAB ad view components (countdown, call to action; not served by any registry): it
 * keeps the click listener, and the view and style a component was bound with.
 */
public abstract class ComponentBase {
    public final View.OnClickListener clickListener;
    public View view;
    public ViewStyle style;

    public ComponentBase(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public abstract View createView(Context context, ViewStyle style);

    public abstract ViewStyle getStyle(Context context, ViewStyle style);

    public void bind(Context context, View view, ViewStyle style) {
        this.view = view;
        this.style = style;
        view.setOnClickListener(clickListener);
    }
}
