/*
 * Gives typed access to the views of layout R.layout.g0: a ConstraintLayout root with a plain
 * View, two AppCompatImageView views, a StatusBottomView and an AppCompatTextView. inflate creates
 * the tree and may attach it to a parent, then defers to bind. bind finds each child by id and
 * builds the binding only after all five have been found. A missing child ends bind with a
 * NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import widget.StatusBottomView;

import unnamed.StringDecoder;

public final class ItemCleanTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View holdview;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final StatusBottomView statusBottom;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public static ItemCleanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, which needs a non-null
    // parent when attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.g0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemCleanTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View holdview,
      @NonNull AppCompatImageView leftIcon, @NonNull StatusBottomView statusBottom,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.holdview = holdview;
    this.leftIcon = leftIcon;
    this.statusBottom = statusBottom;
    this.statusIcon = statusIcon;
    this.title = title;
  }

  @NonNull
  public static ItemCleanTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, starting with Z0. The first missing id stops the search, and
      // later ids are not checked.
      id = R.id.Z0;
      View holdview = ViewBindings.findChildViewById(rootView, id);
      if (holdview == null) {
        break missingId;
      }

      id = R.id.k2;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.N3;
      // The generic findChildViewById call infers StatusBottomView from the variable. A view with
      // id N3 of another type would fail with a ClassCastException rather than reach the null
      // check.
      StatusBottomView statusBottom = ViewBindings.findChildViewById(rootView, id);
      if (statusBottom == null) {
        break missingId;
      }

      id = R.id.O3;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The same id h4 is looked up by several bindings in this package for their title view, so
      // each layout resolves it within its own root.
      id = R.id.h4;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Building the binding requires the root itself to be a ConstraintLayout.
      return new ItemCleanTypeBinding((ConstraintLayout) rootView, holdview, leftIcon, statusBottom,
          statusIcon, title);
    }
    // After a break, id names the child that was not found, and its resource name is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
