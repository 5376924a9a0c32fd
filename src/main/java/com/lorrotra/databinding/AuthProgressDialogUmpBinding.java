/*
 * Gives typed access to layoutAuthProgressDialogUmp: a ConstraintLayout root with two FontTextView
 * children, acceptFtv and privacyPolicyTv, and a LinearLayoutCompat, contentLy. Both inflate
 * overloads hand the inflated root to bind, which requires all three children and builds the
 * binding through the private constructor. getRoot then returns that root.
 */
package com.lorrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import widget.FontTextView;

import com.lorrotra.R;

public final class AuthProgressDialogUmpBinding implements ViewBinding {
    @NonNull
    public final FontTextView acceptFtv;

    @NonNull
    public final LinearLayoutCompat contentLy;

    @NonNull
    public final FontTextView privacyPolicyTv;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static AuthProgressDialogUmpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthProgressDialogUmpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater never attaches the view itself; addView does, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layoutAuthProgressDialogUmp, parent, false);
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

    private AuthProgressDialogUmpBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView acceptFtv,
                                         @NonNull LinearLayoutCompat contentLy, @NonNull FontTextView privacyPolicyTv) {
        this.rootView = rootView;
        this.acceptFtv = acceptFtv;
        this.contentLy = contentLy;
        this.privacyPolicyTv = privacyPolicyTv;
    }

    @NonNull
    public static AuthProgressDialogUmpBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order acceptFtv, contentLy, privacyPolicyTv, and each runs only after
        // the one before it succeeds. A child of another type under one of these ids fails its
        // cast with ClassCastException.
        id = R.id.acceptFtv;
        FontTextView acceptFtv = (FontTextView) ViewBindings.findChildViewById(rootView, id);
        if (acceptFtv != null) {
            id = R.id.contentLy;
            LinearLayoutCompat contentLy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView,
                    id);
            if (contentLy != null) {
                id = R.id.privacyPolicyTv;
                FontTextView privacyPolicyTv = (FontTextView) ViewBindings.findChildViewById(rootView, id);
                if (privacyPolicyTv != null) {
                    // The root is cast only after all three children are found, so a root that is
                    // not a ConstraintLayout shows up only here.
                    return new AuthProgressDialogUmpBinding((ConstraintLayout) rootView, acceptFtv, contentLy,
                            privacyPolicyTv);
                }
            }
        }
        // id holds the first lookup that returned null. For example, with acceptFtv and contentLy
        // present but privacyPolicyTv absent, the message names privacyPolicyTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
