package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The strip under a clean-type row. */
public class StatusBottomView extends View {
    public StatusBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
