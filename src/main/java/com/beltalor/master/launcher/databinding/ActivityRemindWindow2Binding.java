/*
 * Binds the activity_remind_window2 layout to its reminder button, close image, picture and text.
 * The inflate overloads build the layout and pass its root to bind. bind looks up four ids in a
 * fixed order and constructs the binding only when all are present, otherwise throwing with the
 * first missing id's resource name. getRoot returns the LinearLayout root.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class ActivityRemindWindow2Binding implements ViewBinding {
    @NonNull
    public final Button reminderButton;
    @NonNull
    public final ImageView reminderClose;
    @NonNull
    public final ImageView reminderImage;
    @NonNull
    public final TextView reminderText;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ActivityRemindWindow2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemindWindow2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_remind_window2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityRemindWindow2Binding(@NonNull LinearLayout rootView, @NonNull Button reminderButton, @NonNull ImageView reminderClose, @NonNull ImageView reminderImage, @NonNull TextView reminderText) {
        this.rootView = rootView;
        this.reminderButton = reminderButton;
        this.reminderClose = reminderClose;
        this.reminderImage = reminderImage;
        this.reminderText = reminderText;
    }

    @NonNull
    public static ActivityRemindWindow2Binding bind(@NonNull View rootView) {
        // id is updated before each lookup, so a failed lookup leaves it naming that view. For
        // example, a missing reminder_image means reminder_text is never looked up and
        // R.id.reminder_image is reported.
        int id = R.id.reminder_button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.reminder_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.reminder_image;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView2 != null) {
                    id = R.id.reminder_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        // Reached only when all four views were found. The close and picture
                        // ImageViews must stay in this order, since swapping them would compile.
                        return new ActivityRemindWindow2Binding((LinearLayout) rootView, button, imageView, imageView2, textView);
                    }
                }
            }
        }
        // A required view is missing; report the id that was not found
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
