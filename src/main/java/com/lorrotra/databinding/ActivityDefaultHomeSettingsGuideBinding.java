/*
 * Gives typed access to layoutActivityDefaultHomeSettingsGuide, whose root must be a
 * ConstraintLayout that holds a LottieAnimationView with id lavAnim. Both inflate overloads pass
 * the inflated root to bind. bind exposes the root twice, as clRoot and through getRoot, and looks
 * up only lavAnim. When lavAnim is absent, it throws a NullPointerException that names it.
 */
package com.lorrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrotra.R;

public final class ActivityDefaultHomeSettingsGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final LottieAnimationView lavAnim;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ActivityDefaultHomeSettingsGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDefaultHomeSettingsGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to addView below, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layoutActivityDefaultHomeSettingsGuide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityDefaultHomeSettingsGuideBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ConstraintLayout clRoot, @NonNull LottieAnimationView lavAnim) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.lavAnim = lavAnim;
    }

    @NonNull
    public static ActivityDefaultHomeSettingsGuideBinding bind(@NonNull View rootView) {
        int id;
        // clRoot is the root itself, not a child. A root that is not a ConstraintLayout therefore
        // fails here with ClassCastException before lavAnim is searched.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;
        id = R.id.lavAnim;
        LottieAnimationView lavAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (lavAnim != null) {
            return new ActivityDefaultHomeSettingsGuideBinding((ConstraintLayout) rootView, clRoot,
                    lavAnim);
        }
        // Reached only when lavAnim is missing, so id is always R.id.lavAnim here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
