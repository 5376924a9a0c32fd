/*
 * Binds one dialog layout's views to typed fields so callers can use them without repeated
 * lookups. Either inflate overload inflates the layout and hands its root to bind, which looks up
 * five required children by id and throws if any is absent. The root itself must be a
 * ConstraintLayout; it fills both rootView and clRoot, and getRoot returns it.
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

import unnamed.StringDecoder;

public final class DialogHomeMoreBinding implements ViewBinding {
  /**
   * Same object as clRoot, because bind passes the one root view for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatImageView ivWidget;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each child was
   * found.
   */
  private DialogHomeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivTop,
      @NonNull AppCompatImageView ivWidget, @NonNull AppCompatTextView tvAdd,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivTop = ivTop;
    this.ivWidget = ivWidget;
    this.tvAdd = tvAdd;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root in XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root for that parent.
    // Attaching happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeMoreBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-view error.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;
    int id;
    // Success returns from inside this labeled block, so the code after it runs only when a lookup
    // failed and recorded its id.
    missingId: {
      // Lookups run in field order, so when several views are missing, the first one in this
      // sequence is reported.
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, R.id.V1);
      if (ivTop == null) {
        id = R.id.V1;
        break missingId;
      }
      AppCompatImageView ivWidget = ViewBindings.findChildViewById(rootView, R.id.W1);
      if (ivWidget == null) {
        id = R.id.W1;
        break missingId;
      }
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, R.id.q4);
      if (tvAdd == null) {
        id = R.id.q4;
        break missingId;
      }
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, R.id.C4);
      if (tvDes == null) {
        id = R.id.C4;
        break missingId;
      }
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.d5);
      if (tvTitle == null) {
        id = R.id.d5;
        break missingId;
      }
      return new DialogHomeMoreBinding((ConstraintLayout) rootView, clRoot, ivTop, ivWidget, tvAdd,
          tvDes, tvTitle);
    }
    // Turns the numeric id into its full package:type/entry name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
