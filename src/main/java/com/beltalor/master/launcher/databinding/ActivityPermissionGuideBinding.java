/*
 * Binds the activity_permission_guide layout to typed fields for its texts, images, item container
 * and switch. The inflate overloads create the layout and forward its root to bind. bind looks up
 * seven ids beneath the root in a fixed order, building the binding only when every one is
 * present. Otherwise it throws with the resource name of the first id that was not found. getRoot
 * returns the FrameLayout root.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class ActivityPermissionGuideBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView appName;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final AppCompatImageView hand;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ConstraintLayout item;
    /**
     * Returned by getRoot as FrameLayout. bind's cast of the incoming view enforces that type.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SwitchCompat switchCompat;
    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_permission_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private constructor, so instances come only from bind, after each argument has been checked
     * for null.
     */
    private ActivityPermissionGuideBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView appName, @NonNull AppCompatImageView close, @NonNull AppCompatImageView hand, @NonNull AppCompatImageView icon, @NonNull ConstraintLayout item, @NonNull SwitchCompat switchCompat, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.appName = appName;
        this.close = close;
        this.hand = hand;
        this.icon = icon;
        this.item = item;
        this.switchCompat = switchCompat;
        this.title = title;
    }

    @NonNull
    public static ActivityPermissionGuideBinding bind(@NonNull View rootView) {
        // Each step stores the next id in id before its lookup, so the throw names the first
        // missing view. For example, if switch_compat is absent, the first five checks pass, id
        // becomes R.id.switch_compat, and title is never looked up.
        int id = R.id.app_name;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (appCompatTextView != null) {
            id = R.id.close;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView != null) {
                id = R.id.hand;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatImageView2 != null) {
                    id = R.id.icon;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatImageView3 != null) {
                        id = R.id.item;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (constraintLayout != null) {
                            id = R.id.switch_compat;
                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                            if (switchCompat != null) {
                                id = R.id.title;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (appCompatTextView2 != null) {
                                    // Runs only when all seven lookups succeeded. Three
                                    // AppCompatImageView arguments sit in a row in the order
                                    // close, hand, icon, and reordering them would compile but
                                    // bind the wrong views.
                                    return new ActivityPermissionGuideBinding((FrameLayout) rootView, appCompatTextView, appCompatImageView, appCompatImageView2, appCompatImageView3, constraintLayout, switchCompat, appCompatTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing; report the id that was not found
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
