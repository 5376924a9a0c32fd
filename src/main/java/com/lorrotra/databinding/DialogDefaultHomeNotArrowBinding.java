/*
 * Gives typed access to layoutDialogDefaultHomeNotArrow, whose root is a NestedScrollView holding
 * twelve required children: five ImageViews, three AppCompatTextViews and four TextViews. Both
 * inflate overloads pass the inflated root to bind. bind looks the children up one at a time in
 * field order and builds the binding through the private constructor only when all twelve are
 * found. The first missing child ends the chain with a NullPointerException that names it, and
 * getRoot returns the root afterwards.
 */
package com.lorrotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrotra.R;

public final class DialogDefaultHomeNotArrowBinding implements ViewBinding {
    @NonNull
    public final ImageView bgRetention;

    @NonNull
    public final AppCompatTextView btnNegative;

    @NonNull
    public final AppCompatTextView btnPositive;

    @NonNull
    public final ImageView ivMood;

    @NonNull
    public final ImageView ivRetention1;

    @NonNull
    public final ImageView ivRetention2;

    @NonNull
    public final ImageView ivRetention3;

    /**
     * Declared as a plain TextView, so bind accepts any TextView subclass under this id, while
     * btnNegative, btnPositive and tvMsg must be AppCompatTextView.
     */
    @NonNull
    public final TextView tvMissFeatures;

    @NonNull
    public final AppCompatTextView tvMsg;

    @NonNull
    public final TextView tvRetention1;

    @NonNull
    public final TextView tvRetention2;

    @NonNull
    public final TextView tvRetention3;

    /**
     * Root of the inflated tree and the value getRoot returns; bind fills it by casting the view
     * it receives to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public static DialogDefaultHomeNotArrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDefaultHomeNotArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The inflater never attaches the view itself; addView below does, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layoutDialogDefaultHomeNotArrow, parent, false);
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

    /**
     * Stores views that have already been found. Only bind calls this, after every lookup has
     * succeeded, so no field is ever null.
     */
    private DialogDefaultHomeNotArrowBinding(@NonNull NestedScrollView rootView,
                                             @NonNull ImageView bgRetention, @NonNull AppCompatTextView btnNegative,
                                             @NonNull AppCompatTextView btnPositive, @NonNull ImageView ivMood,
                                             @NonNull ImageView ivRetention1, @NonNull ImageView ivRetention2,
                                             @NonNull ImageView ivRetention3, @NonNull TextView tvMissFeatures,
                                             @NonNull AppCompatTextView tvMsg, @NonNull TextView tvRetention1,
                                             @NonNull TextView tvRetention2, @NonNull TextView tvRetention3) {
        this.rootView = rootView;
        this.bgRetention = bgRetention;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.ivMood = ivMood;
        this.ivRetention1 = ivRetention1;
        this.ivRetention2 = ivRetention2;
        this.ivRetention3 = ivRetention3;
        this.tvMissFeatures = tvMissFeatures;
        this.tvMsg = tvMsg;
        this.tvRetention1 = tvRetention1;
        this.tvRetention2 = tvRetention2;
        this.tvRetention3 = tvRetention3;
    }

    /**
     * The nesting follows field order: bgRetention, btnNegative, btnPositive, ivMood, the three
     * ivRetention views, tvMissFeatures, tvMsg, then the three tvRetention views.
     */
    @NonNull
    public static DialogDefaultHomeNotArrowBinding bind(@NonNull View rootView) {
        // id always holds the id most recently tried, so the lookup that fails first is the one
        // named at the end.
        int id;
        id = R.id.bgRetention;
        // findChildViewById searches the root's children, not the root itself. It returns null
        // when no child has the id, and that drops to the throw below.
        ImageView bgRetention = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (bgRetention != null) {
            id = R.id.btnNegative;
            AppCompatTextView btnNegative = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    id);
            if (btnNegative != null) {
                id = R.id.btnPositive;
                AppCompatTextView btnPositive = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                        id);
                if (btnPositive != null) {
                    id = R.id.ivMood;
                    ImageView ivMood = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivMood != null) {
                        id = R.id.ivRetention1;
                        ImageView ivRetention1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivRetention1 != null) {
                            id = R.id.ivRetention2;
                            ImageView ivRetention2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivRetention2 != null) {
                                id = R.id.ivRetention3;
                                ImageView ivRetention3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivRetention3 != null) {
                                    id = R.id.tvMissFeatures;
                                    TextView tvMissFeatures = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvMissFeatures != null) {
                                        id = R.id.tvMsg;
                                        // tvMsg must be an AppCompatTextView; a plain TextView
                                        // under this id makes the cast throw ClassCastException
                                        // instead of the missing-view error.
                                        AppCompatTextView tvMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                id);
                                        if (tvMsg != null) {
                                            id = R.id.tvRetention1;
                                            TextView tvRetention1 = (TextView) ViewBindings.findChildViewById(rootView,
                                                    id);
                                            if (tvRetention1 != null) {
                                                id = R.id.tvRetention2;
                                                TextView tvRetention2 = (TextView) ViewBindings.findChildViewById(rootView,
                                                        id);
                                                if (tvRetention2 != null) {
                                                    id = R.id.tvRetention3;
                                                    TextView tvRetention3 = (TextView) ViewBindings.findChildViewById(rootView,
                                                            id);
                                                    if (tvRetention3 != null) {
                                                        // The root cast runs only after all twelve children
                                                        // are found, so a root that is not a
                                                        // NestedScrollView is reported only by a
                                                        // ClassCastException here.
                                                        return new DialogDefaultHomeNotArrowBinding((NestedScrollView) rootView,
                                                                bgRetention, btnNegative, btnPositive, ivMood, ivRetention1,
                                                                ivRetention2, ivRetention3, tvMissFeatures, tvMsg,
                                                                tvRetention1, tvRetention2, tvRetention3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if bgRetention through tvMsg are found but tvRetention1 is missing, id still
        // holds R.id.tvRetention1. The message then names that view, and tvRetention2 and
        // tvRetention3 are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
