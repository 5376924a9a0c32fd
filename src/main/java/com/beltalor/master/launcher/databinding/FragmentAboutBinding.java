/*
 * Binds a ConstraintLayout-rooted layout to ten typed child references: seven AppCompatTextViews,
 * two AppCompatImageViews and one Guideline. Both inflate overloads inflate the layout without
 * attaching, optionally add it to a parent, then delegate to bind. bind checks each id in
 * declaration order and constructs the binding only when all ten are present, so the fields of any
 * returned binding are non-null; the first absent id is reported through a NullPointerException
 * instead.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

/**
 * Exposes direct references to the views of the inflated layout.
 */
public final class FragmentAboutBinding implements ViewBinding {

    // -------------------------------------------------------------------------
    // Root container view managed by ViewBinding.
    // -------------------------------------------------------------------------
    private final ConstraintLayout rootView;

    // -------------------------------------------------------------------------
    // Child view references resolved from the inflated layout.
    // -------------------------------------------------------------------------
    public final AppCompatTextView aboutText;
    public final AppCompatTextView and;
    public final AppCompatTextView appName;
    public final AppCompatTextView appVersion;
    public final AppCompatImageView back;
    public final AppCompatImageView img;
    /**
     * Unlike the plain View called line in the item layout, this one is a ConstraintLayout
     * Guideline, a non-drawing positioning helper; both are resolved from R.id.l2.
     */
    public final Guideline line;
    public final AppCompatTextView privacyPolicy;
    public final AppCompatTextView termsOfService;
    public final AppCompatTextView title;

    // -------------------------------------------------------------------------
    // Binding lifecycle implementation.
    // -------------------------------------------------------------------------
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentAboutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView aboutText,
            @NonNull AppCompatTextView and,
            @NonNull AppCompatTextView appName,
            @NonNull AppCompatTextView appVersion,
            @NonNull AppCompatImageView back,
            @NonNull AppCompatImageView img,
            @NonNull Guideline line,
            @NonNull AppCompatTextView privacyPolicy,
            @NonNull AppCompatTextView termsOfService,
            @NonNull AppCompatTextView title
    ) {
        // The constructor is private, so instances come only from bind, which passes views already
        // checked for null.
        this.rootView = rootView;
        this.aboutText = aboutText;
        this.and = and;
        this.appName = appName;
        this.appVersion = appVersion;
        this.back = back;
        this.img = img;
        this.line = line;
        this.privacyPolicy = privacyPolicy;
        this.termsOfService = termsOfService;
        this.title = title;
    }

    // -------------------------------------------------------------------------
    // Factory helpers for inflating/binding the layout.
    // -------------------------------------------------------------------------
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root's layout attributes get no
        // parent-derived layout params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the inflater returns the ConstraintLayout itself rather than
        // parent; bind relies on receiving that root.
        View root = inflater.inflate(R.layout.A, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        // Start resolving each child view by id.
        int id;
        // Lookups run in field order; a break exits with id naming the first missing view, so only
        // the earliest failure is reported, e.g. if both back and title were absent only R.id.t
        // appears.
        missingId: {
            id = R.id.c;
            AppCompatTextView aboutText = ViewBindings.findChildViewById(rootView, id);
            if (aboutText == null) {
                break missingId;
            }

            id = R.id.h;
            AppCompatTextView and = ViewBindings.findChildViewById(rootView, id);
            if (and == null) {
                break missingId;
            }

            id = R.id.l;
            AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.m;
            AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.t;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.r1;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.l2;
            // A Guideline is still a View in the hierarchy, so findChildViewById can return it
            // like any widget.
            Guideline line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.W2;
            AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.V3;
            AppCompatTextView termsOfService = ViewBindings.findChildViewById(rootView, id);
            if (termsOfService == null) {
                break missingId;
            }

            id = R.id.h4;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting to ConstraintLayout matches getRoot's return type; a layout whose root is
            // another type throws ClassCastException here.
            return new FragmentAboutBinding(
                    (ConstraintLayout) rootView,
                    aboutText,
                    and,
                    appName,
                    appVersion,
                    back,
                    img,
                    line,
                    privacyPolicy,
                    termsOfService,
                    title
            );
        }

        // Throw a helpful exception if any view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name of the failed id, which identifies the view the
        // layout lacks.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
