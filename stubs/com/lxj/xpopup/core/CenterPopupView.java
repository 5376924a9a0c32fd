package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's CenterPopupView (not on Maven Central): inflates the subclass's layout into the middle of
 * the popup, no wider than {@link #getMaxWidth()}.
 */
public class CenterPopupView extends BasePopupView {
    protected View popupImplView;

    public CenterPopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        if (popupImplView == null && getImplLayoutId() != 0) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            int width = getMaxWidth() > 0 ? getMaxWidth() : FrameLayout.LayoutParams.WRAP_CONTENT;
            addView(popupImplView, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
        }
    }

    public View getPopupImplView() {
        return popupImplView;
    }
}
