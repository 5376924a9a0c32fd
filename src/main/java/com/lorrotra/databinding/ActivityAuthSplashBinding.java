/*
 * Gives typed access to the FrameLayout root of layoutActivityAuthSplash and to its two required
 * FrameLayout children, flContainer and flContainer1. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds the two children in that order and calls the private
 * constructor only when both exist; otherwise it throws with the resource name of the first
 * missing id. getRoot returns the root that bind received.
 */
package com.lorrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrotra.R;

public final class ActivityAuthSplashBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flContainer1;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static ActivityAuthSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The inflater always gets false for attaching, so parent only supplies layout params.
        // Attaching happens through addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layoutActivityAuthSplash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ActivityAuthSplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
                                      @NonNull FrameLayout flContainer1) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.flContainer1 = flContainer1;
    }

    @NonNull
    public static ActivityAuthSplashBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so a failed lookup reports that view's name.
        int id;
        id = R.id.flContainer;
        FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flContainer != null) {
            id = R.id.flContainer1;
            FrameLayout flContainer1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flContainer1 != null) {
                return new ActivityAuthSplashBinding((FrameLayout) rootView, flContainer, flContainer1);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
