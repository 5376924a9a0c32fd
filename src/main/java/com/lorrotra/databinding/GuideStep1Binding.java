/*
 * Gives typed access to layoutGuideStep1: a ConstraintLayout root with four required children,
 * guideClick, ivArrow, ivLine and lottieStep. Both inflate overloads pass the inflated root to
 * bind, which finds them in that order and builds the binding only when all four exist. Otherwise
 * it throws a NullPointerException naming the first missing id. getRoot returns the root.
 */
package com.lorrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrotra.R;

public final class GuideStep1Binding implements ViewBinding {
    @NonNull
    public final View guideClick;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final LottieAnimationView lottieStep;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static GuideStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater never attaches the view itself; addView does, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layoutGuideStep1, parent, false);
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

    private GuideStep1Binding(@NonNull ConstraintLayout rootView, @NonNull View guideClick,
                              @NonNull ImageView ivArrow, @NonNull ImageView ivLine,
                              @NonNull LottieAnimationView lottieStep) {
        this.rootView = rootView;
        this.guideClick = guideClick;
        this.ivArrow = ivArrow;
        this.ivLine = ivLine;
        this.lottieStep = lottieStep;
    }

    @NonNull
    public static GuideStep1Binding bind(@NonNull View rootView) {
        int id;
        id = R.id.guideClick;
        // guideClick is kept as a plain View with no cast, so any view type is accepted under this
        // id. Only the other three lookups can fail with ClassCastException.
        View guideClick = ViewBindings.findChildViewById(rootView, id);
        if (guideClick != null) {
            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow != null) {
                id = R.id.ivLine;
                ImageView ivLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivLine != null) {
                    id = R.id.lottieStep;
                    LottieAnimationView lottieStep = (LottieAnimationView) ViewBindings.findChildViewById(rootView,
                            id);
                    if (lottieStep != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found.
                        return new GuideStep1Binding((ConstraintLayout) rootView, guideClick, ivArrow,
                                ivLine, lottieStep);
                    }
                }
            }
        }
        // Example: if guideClick and ivArrow are found and ivLine is missing, id is R.id.ivLine.
        // The message names ivLine, and lottieStep is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
