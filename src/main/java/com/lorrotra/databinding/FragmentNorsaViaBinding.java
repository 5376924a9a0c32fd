/*
 * Gives typed access to layoutFragmentNorsaVia, whose root is a NestedScrollView and whose four
 * required children are btnContinue, clParentRoot, ivBg and tvTitle. In other bindings the root
 * doubles as a ConstraintLayout field, but here clParentRoot is a separate child found by lookup.
 * Both inflate overloads pass the inflated root to bind, which searches the children in that order
 * and constructs the binding only when all four exist.
 */
package com.lorrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrotra.R;

public final class FragmentNorsaViaBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView btnContinue;

    @NonNull
    public final ConstraintLayout clParentRoot;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final ImageView tvTitle;

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public static FragmentNorsaViaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNorsaViaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater never attaches the view itself; addView does, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layoutFragmentNorsaVia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    private FragmentNorsaViaBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatTextView btnContinue,
                                     @NonNull ConstraintLayout clParentRoot, @NonNull AppCompatImageView ivBg, @NonNull ImageView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.clParentRoot = clParentRoot;
        this.ivBg = ivBg;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentNorsaViaBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.btnContinue;
        AppCompatTextView btnContinue = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                id);
        if (btnContinue != null) {
            // clParentRoot is searched among the root's descendants like the others, so it must be
            // a ConstraintLayout inside the NestedScrollView, not the root itself.
            id = R.id.clParentRoot;
            ConstraintLayout clParentRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                    id);
            if (clParentRoot != null) {
                id = R.id.ivBg;
                AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivBg != null) {
                    id = R.id.tvTitle;
                    // tvTitle is cast to ImageView, so the view under that id must be an ImageView
                    // or the cast throws ClassCastException.
                    ImageView tvTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        return new FragmentNorsaViaBinding((NestedScrollView) rootView, btnContinue,
                                clParentRoot, ivBg, tvTitle);
                    }
                }
            }
        }
        // Example: if btnContinue and clParentRoot are found and ivBg is missing, id is R.id.ivBg.
        // The message names ivBg, and tvTitle is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
