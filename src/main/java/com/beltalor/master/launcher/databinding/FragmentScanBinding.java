/*
 * Inflates the layout R.layout.T and gathers three of its descendant views, a LottieAnimationView,
 * a ProgressBar and an AppCompatTextView, into public final fields. Both inflate overloads end in
 * bind, which is also the entry point when the view tree already exists. Only bind calls the
 * private constructor, and only once every view has been found; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class FragmentScanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView img;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView text;

    private FragmentScanBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView img,
                                @NonNull ProgressBar progressBar, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.img = img;
        this.progressBar = progressBar;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so parent only supplies layout parameters and the
        // explicit addView below attaches the view exactly once; a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.T, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding the id that was not found; if r1 and a3
        // resolve but Y3 does not, id is R.id.Y3 and its resource name goes into the exception
        // message.
        missingId: {
            id = R.id.r1;
            LottieAnimationView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.a3;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.Y3;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentScanBinding((ConstraintLayout) rootView, img, progressBar, text);
        }
        String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
