/*
 * Binds the activity_main layout to its fragment container and bottom navigation view. The inflate
 * overloads build the layout and pass its root to bind. bind finds both children under the root,
 * checks them in order and constructs the binding only when both exist, otherwise throwing with
 * the missing id's resource name. getRoot returns the ConstraintLayout root.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final BottomNavigationView navView;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.navView = navView;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // If fragment_container is missing, nav_view is never looked up, and id still holds
        // R.id.fragment_container when the exception is built.
        int id = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.nav_view;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView != null) {
                // Reached only after both lookups return non-null views.
                return new ActivityMainBinding((ConstraintLayout) rootView, frameLayout, bottomNavigationView);
            }
        }
        // A required view is missing; report the id that was not found
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
