package widget;

import android.content.Context;
import android.view.View;

/** The view that PopupView shows over the screen. */
public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }
}
