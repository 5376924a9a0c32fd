/*
 * Binds the item_clean_group_item layout: a ConstraintLayout root holding two check boxes, an
 * image view and two text views. inflate produces the view tree, and bind resolves the five
 * children in a fixed order before calling the private constructor. If a child is missing, the
 * first one absent stops the process and its resource name goes into a NullPointerException. The
 * binding keeps final references only, so it always describes the tree it was bound to.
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

public final class ItemCleanGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox box;

  @NonNull
  public final AppCompatCheckBox boxShow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvSize;

  /**
   * Private so that bind alone can create instances, and only with five views it has already
   * found.
   */
  private ItemCleanGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox box, @NonNull AppCompatCheckBox boxShow,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvSize) {
    this.rootView = rootView;
    this.box = box;
    this.boxShow = boxShow;
    this.ivIcon = ivIcon;
    this.title = title;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleanGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater without attaching gives the root params derived from parent
    // and keeps the returned view as the layout root for bind.
    View root = inflater.inflate(R.layout.item_clean_group_item, parent, false);
    // If attachToParent is true, parent has to be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run box, boxShow, ivIcon, title, tvSize. A break on any of them skips the
    // constructor and leaves id set to that view, so with ivIcon and tvSize both missing, ivIcon
    // is named.
    missingId: {
      id = R.id.box;
      AppCompatCheckBox box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.boxShow;
      AppCompatCheckBox boxShow = ViewBindings.findChildViewById(rootView, id);
      if (boxShow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSize;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemCleanGroupItemBinding((ConstraintLayout) rootView, box, boxShow, ivIcon,
          title, tvSize);
    }
    // The id from the failed step is turned into its full resource name and appended to the
    // StringDecoder.decode prefix as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
