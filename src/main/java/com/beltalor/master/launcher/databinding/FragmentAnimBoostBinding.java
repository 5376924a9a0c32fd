/*
 * Binds a ConstraintLayout-rooted layout with a Lottie animation view and an image view (cenIcon)
 * to typed fields. The inflate overloads inflate detached, optionally add the view to a parent and
 * pass it to bind. bind looks up R.id.i then R.id.T and constructs the binding only when both
 * exist; otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

/**
 * Exposes direct references to the views of the inflated layout.
 */
public final class FragmentAnimBoostBinding implements ViewBinding {

    // -------------------------------------------------------------------------
    // Root container view managed by ViewBinding.
    // -------------------------------------------------------------------------
    private final ConstraintLayout rootView;

    // -------------------------------------------------------------------------
    // Child view references resolved from the inflated layout.
    // -------------------------------------------------------------------------
    public final LottieAnimationView anim;
    public final AppCompatImageView cenIcon;

    // -------------------------------------------------------------------------
    // Binding lifecycle implementation.
    // -------------------------------------------------------------------------
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind calls this private constructor, and only with non-null views.
     */
    private FragmentAnimBoostBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView anim,
            @NonNull AppCompatImageView cenIcon
    ) {
        this.rootView = rootView;
        this.anim = anim;
        this.cenIcon = cenIcon;
    }

    // -------------------------------------------------------------------------
    // Factory helpers for inflating/binding the layout.
    // -------------------------------------------------------------------------
    @NonNull
    public static FragmentAnimBoostBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): with no parent, nothing is attached and no
        // parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAnimBoostBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.C, parent, false);
        if (attachToParent) {
            // Called only when attachToParent is true, which therefore needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAnimBoostBinding bind(@NonNull View rootView) {
        // Start resolving each child view by id.
        int id;
        // With two lookups, reaching the throw leaves id at R.id.i if the animation is absent, or
        // at R.id.T if only the image is absent.
        missingId: {
            id = R.id.i;
            // R.id.i also names the animation view in the battery layout; the lookup is confined
            // to this rootView, so the two layouts do not clash.
            LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
            if (anim == null) {
                break missingId;
            }

            id = R.id.T;
            AppCompatImageView cenIcon = ViewBindings.findChildViewById(rootView, id);
            if (cenIcon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast fails with ClassCastException.
            return new FragmentAnimBoostBinding(
                    (ConstraintLayout) rootView,
                    anim,
                    cenIcon
            );
        }

        // Throw a helpful exception if any view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
