/*
 * A popup that, while active, shows an OverlayView placed at the start edge, reports its dismissal
 * result to an optional listener, and then closes itself after a short delay. dismiss clears the
 * listener once the base dismiss succeeds.
 */
package unnamed;

import android.content.Context;

import widget.OverlayView;

public class PopupView extends PopupBase {
    public OnDismissListener listener;

    public PopupView(Context context) {
        super(context);
    }

    @Override
    public void setupLayout() {
        super.setupLayout();
        // Layout changes apply only while the popup is active, and any error is printed and
        // ignored.
        if (this.isActive()) {
            try {
                this.mode = 4;
                // Gravity.START | Gravity.CENTER_VERTICAL
                this.gravity = 8388627;
                OverlayView overlayView = new OverlayView(this.context);
                this.setContentView(overlayView);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDismissed(boolean result, Throwable throwable) {
        OnDismissListener onDismissListener = this.listener;
        if (onDismissListener != null) {
            onDismissListener.onDismissed(result);
        }

        try {
            // Closes itself shortly after the result has been reported
            if (this.isActive() && this.rootView != null) {
                // Posted rather than called directly, so dismiss runs 50 ms later on the view's
                // message queue, after the listener has returned.
                this.rootView.postDelayed(() -> this.dismissSafely(), 50L);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            // Cleared only after super.dismiss returns; if that throws, the listener is kept and
            // the error is dropped without a trace.
            this.listener = null;
        } catch (Throwable e) {
        }
    }

    public final void dismissSafely() {
        try {
            this.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public PopupView setListener(OnDismissListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnDismissListener {
        public void onDismissed(boolean result);
    }
}
