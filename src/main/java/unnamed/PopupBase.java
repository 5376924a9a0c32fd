package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A popup's frame: a root that holds its content at the popup's gravity, active until dismissed. */
public abstract class PopupBase {
    public final Context context;
    public FrameLayout rootView;
    public int mode;
    public int gravity;
    private boolean dismissed;

    public PopupBase(Context context) {
        this.context = context;
    }

    public boolean isActive() {
        return !dismissed;
    }

    public void setupLayout() {
        if (rootView == null) {
            rootView = new FrameLayout(context);
        }
    }

    public void setContentView(View view) {
        rootView.removeAllViews();
        rootView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    public void onDismissed(boolean result, Throwable throwable) {
    }

    public void dismiss() {
        dismissed = true;
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
