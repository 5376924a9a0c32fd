/*
 * Gives typed access to a layout with a FrameLayout root containing two AppCompatTextViews (button
 * and text), an icon image, a plain View and a title. Callers either inflate the layout,
 * optionally adding it to a parent, or pass an already inflated root to bind; both ways end in
 * bind. bind resolves the five children in a fixed order, and the private constructor is reached
 * only after every lookup succeeded, so each public field of a returned binding is non-null.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

/**
 * Exposes direct references to the views of the inflated layout.
 */
public final class FinishItemBinding implements ViewBinding {

    // -------------------------------------------------------------------------
    // Root container view managed by ViewBinding.
    // -------------------------------------------------------------------------
    private final FrameLayout rootView;

    // -------------------------------------------------------------------------
    // Child view references resolved from the inflated layout.
    // -------------------------------------------------------------------------
    public final AppCompatTextView button;
    public final AppCompatImageView icon;
    /**
     * The line field is typed as a plain View, so no widget-specific methods are available on it
     * without a cast.
     */
    public final View line;
    public final AppCompatTextView text;
    public final AppCompatTextView title;

    // -------------------------------------------------------------------------
    // Binding lifecycle implementation.
    // -------------------------------------------------------------------------
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private FinishItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatTextView button,
            @NonNull AppCompatImageView icon,
            @NonNull View line,
            @NonNull AppCompatTextView text,
            @NonNull AppCompatTextView title
    ) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.line = line;
        this.text = text;
        this.title = title;
    }

    // -------------------------------------------------------------------------
    // Factory helpers for inflating/binding the layout.
    // -------------------------------------------------------------------------
    @NonNull
    public static FinishItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params from it even when attachToParent is
     * false; parent must be non-null when attachToParent is true because addView is called on it.
     */
    @NonNull
    public static FinishItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.y, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinishItemBinding bind(@NonNull View rootView) {
        // Start resolving each child view by id.
        int id;
        // The labelled block lets each failed lookup jump straight past the return to the throw,
        // with id recording which view was absent; for instance a found button and icon but a
        // missing line leaves id equal to R.id.l2.
        missingId: {
            id = R.id.N;
            AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.g1;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.l2;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.Y3;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // R.id.h4 is also the title id in other layouts; the lookup is scoped to this
            // rootView, so sharing the id across layouts causes no mix-up.
            id = R.id.h4;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FinishItemBinding(
                    (FrameLayout) rootView,
                    button,
                    icon,
                    line,
                    text,
                    title
            );
        }

        // Throw a helpful exception if any view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName yields the full package:type/entry name of the id, which becomes the end
        // of the exception message.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
