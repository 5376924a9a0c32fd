/*
 * Gives typed access to layoutFragmentAuthWelcome: a ConstraintLayout root, exposed both as
 * clWelRoot and through getRoot, plus three required children. These are a LottieAnimationView
 * lavAnim, a ProgressBar progressBar and an AppCompatTextView tvProgress. Both inflate overloads
 * pass the inflated root to bind, which finds the children in that order and builds the binding
 * only when all three exist. Otherwise it throws with the name of the first missing id.
 */
package com.lorrotra.databinding;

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
import com.lorrotra.R;

public final class FragmentAuthWelcomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clWelRoot;

    @NonNull
    public final LottieAnimationView lavAnim;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView tvProgress;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static FragmentAuthWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater never attaches the view itself; addView does, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layoutFragmentAuthWelcome, parent, false);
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

    private FragmentAuthWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clWelRoot,
                                       @NonNull LottieAnimationView lavAnim, @NonNull ProgressBar progressBar,
                                       @NonNull AppCompatTextView tvProgress) {
        this.rootView = rootView;
        this.clWelRoot = clWelRoot;
        this.lavAnim = lavAnim;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
    }

    @NonNull
    public static FragmentAuthWelcomeBinding bind(@NonNull View rootView) {
        int id;
        // clWelRoot is a cast of the root, not a lookup, so it is the same object as rootView. A
        // root that is not a ConstraintLayout fails here with ClassCastException before any child
        // is searched.
        ConstraintLayout clWelRoot = (ConstraintLayout) rootView;
        id = R.id.lavAnim;
        LottieAnimationView lavAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView,
                id);
        if (lavAnim != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.tvProgress;
                // tvProgress must be an AppCompatTextView; another view type under this id throws
                // ClassCastException instead of the missing-view error.
                AppCompatTextView tvProgress = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                        id);
                if (tvProgress != null) {
                    return new FragmentAuthWelcomeBinding((ConstraintLayout) rootView, clWelRoot, lavAnim,
                            progressBar, tvProgress);
                }
            }
        }
        // Example: if lavAnim is found and progressBar is missing, id is R.id.progressBar here and
        // tvProgress is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
