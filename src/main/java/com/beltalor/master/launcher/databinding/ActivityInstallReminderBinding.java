/*
 * Binds the activity_install_reminder layout to typed fields for its two images, two buttons,
 * reminder text and top bar. The inflate overloads create the layout and pass its root to bind.
 * bind looks up six ids under that root in a fixed order and constructs the binding only when all
 * six are found. Otherwise it throws with the resource name of the first missing id. getRoot
 * returns the ConstraintLayout that bind was given.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class ActivityInstallReminderBinding implements ViewBinding {
    @NonNull
    public final ImageView imgAppUninstall;
    @NonNull
    public final ImageView imgUninstallClean;
    /**
     * Typed as ConstraintLayout, so bind casts the view it receives to that type, and getRoot can
     * return it without a cast by the caller.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button tvUninstallLeftactioin;
    @NonNull
    public final TextView tvUninstallReminder;
    @NonNull
    public final Button tvUninstallRightaction;
    @NonNull
    public final RelativeLayout uninstallLayoutTopbar;

    @NonNull
    public static ActivityInstallReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInstallReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_install_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityInstallReminderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAppUninstall, @NonNull ImageView imgUninstallClean, @NonNull Button tvUninstallLeftactioin, @NonNull TextView tvUninstallReminder, @NonNull Button tvUninstallRightaction, @NonNull RelativeLayout uninstallLayoutTopbar) {
        this.rootView = rootView;
        this.imgAppUninstall = imgAppUninstall;
        this.imgUninstallClean = imgUninstallClean;
        this.tvUninstallLeftactioin = tvUninstallLeftactioin;
        this.tvUninstallReminder = tvUninstallReminder;
        this.tvUninstallRightaction = tvUninstallRightaction;
        this.uninstallLayoutTopbar = uninstallLayoutTopbar;
    }

    @NonNull
    public static ActivityInstallReminderBinding bind(@NonNull View rootView) {
        // Each step stores the next id in id before looking it up, so when control falls through
        // to the throw, id identifies the failed lookup. For example, if only
        // uninstall_layout_topbar is missing, the five earlier checks pass and that id is
        // reported.
        int id = R.id.img_app_uninstall;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.img_uninstall_clean;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = R.id.tv_uninstall_leftactioin;
                Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = R.id.tv_uninstall_reminder;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.tv_uninstall_rightaction;
                        Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (button2 != null) {
                            id = R.id.uninstall_layout_topbar;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (relativeLayout != null) {
                                // Argument order matches the constructor: the left button comes
                                // before the reminder text, which comes before the right button.
                                // The two Button parameters could be swapped without a compile
                                // error.
                                return new ActivityInstallReminderBinding((ConstraintLayout) rootView, imageView, imageView2, button, textView, button2, relativeLayout);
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
