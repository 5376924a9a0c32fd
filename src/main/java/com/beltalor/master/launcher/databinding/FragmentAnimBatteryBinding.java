/*
 * Binds a ConstraintLayout-rooted layout holding a Lottie animation view, a back image and a title
 * text to typed fields. Callers go through either inflate overload, which inflates detached and
 * may then attach to a parent, or call bind on an existing root. bind resolves the three children
 * in order and throws on the first one missing, so a returned binding never holds a null view.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

/**
 * Exposes direct references to the views of the inflated layout.
 */
public final class FragmentAnimBatteryBinding implements ViewBinding {

    // -------------------------------------------------------------------------
    // Root container view managed by ViewBinding.
    // -------------------------------------------------------------------------
    private final ConstraintLayout rootView;

    // -------------------------------------------------------------------------
    // Child view references resolved from the inflated layout.
    // -------------------------------------------------------------------------
    public final LottieAnimationView anim;
    public final AppCompatImageView back;
    public final AppCompatTextView title;

    // -------------------------------------------------------------------------
    // Binding lifecycle implementation.
    // -------------------------------------------------------------------------
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private constructor: bind is its only caller, after the null checks.
     */
    private FragmentAnimBatteryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView anim,
            @NonNull AppCompatImageView back,
            @NonNull AppCompatTextView title
    ) {
        this.rootView = rootView;
        this.anim = anim;
        this.back = back;
        this.title = title;
    }

    // -------------------------------------------------------------------------
    // Factory helpers for inflating/binding the layout.
    // -------------------------------------------------------------------------
    @NonNull
    public static FragmentAnimBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes are not turned into layout params at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAnimBatteryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false here keeps the return value the inflated root; attaching is done separately below
        // so both paths feed the same view to bind.
        View root = inflater.inflate(R.layout.B, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAnimBatteryBinding bind(@NonNull View rootView) {
        // Start resolving each child view by id.
        int id;
        // Lookup order is anim, back, title; a break leaves id at the failing one, e.g. R.id.t
        // when the animation view exists but the back image does not.
        missingId: {
            id = R.id.i;
            // The generic findChildViewById result is assigned to LottieAnimationView, so a view
            // of another class under R.id.i would raise ClassCastException at this assignment.
            LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
            if (anim == null) {
                break missingId;
            }

            id = R.id.t;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.h4;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentAnimBatteryBinding(
                    (ConstraintLayout) rootView,
                    anim,
                    back,
                    title
            );
        }

        // Throw a helpful exception if any view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message ends with the full resource name of that id.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
