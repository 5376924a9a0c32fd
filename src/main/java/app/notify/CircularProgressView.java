package app.notify;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The round progress of the progress notification's layout. */
public class CircularProgressView extends ProgressBar {
    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
