/*
 * Gives typed access to the views of layout R.layout.f0: a ConstraintLayout root holding two
 * AppCompatCheckBox views, one AppCompatImageView and two AppCompatTextView views. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id, in a fixed
 * order. It either returns a binding with every field set or throws on the first id it cannot
 * find. The fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class ItemCleanGroupRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox box;

  @NonNull
  public final AppCompatCheckBox boxShow;

  @NonNull
  public final AppCompatImageView ivArr;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public static ItemCleanGroupRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanGroupRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build the root's layout params, while
    // attaching is done by hand just below. That means parent must be non-null whenever
    // attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.f0, parent, false);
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

  private ItemCleanGroupRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox box, @NonNull AppCompatCheckBox boxShow,
      @NonNull AppCompatImageView ivArr, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvSize) {
    this.rootView = rootView;
    this.box = box;
    this.boxShow = boxShow;
    this.ivArr = ivArr;
    this.title = title;
    this.tvSize = tvSize;
  }

  @NonNull
  public static ItemCleanGroupRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.H;
      AppCompatCheckBox box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.I;
      AppCompatCheckBox boxShow = ViewBindings.findChildViewById(rootView, id);
      if (boxShow == null) {
        break missingId;
      }

      id = R.id.B1;
      AppCompatImageView ivArr = ViewBindings.findChildViewById(rootView, id);
      if (ivArr == null) {
        break missingId;
      }

      id = R.id.h4;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.X4;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout; any other root
      // type fails here with a ClassCastException.
      return new ItemCleanGroupRootBinding((ConstraintLayout) rootView, box, boxShow, ivArr, title,
          tvSize);
    }
    // This point is reached only through a break, so id still holds the id that failed.
    // getResourceName turns it into its full package:type/name form, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
