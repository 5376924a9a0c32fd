package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class ItemLargetMenuSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View box;

  @NonNull
  public final AppCompatCheckBox boxShow;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public static ItemLargetMenuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLargetMenuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it is added to by hand below.
    @NonNull View root = inflater.inflate(R.layout.h0, parent, false);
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

  private ItemLargetMenuSelectBinding(@NonNull ConstraintLayout rootView, @NonNull View box,
      @NonNull AppCompatCheckBox boxShow, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.box = box;
    this.boxShow = boxShow;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static ItemLargetMenuSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.H;
      // The view with id H is typed as a plain View here, so any view class with that id is
      // accepted.
      View box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.I;
      AppCompatCheckBox boxShow = ViewBindings.findChildViewById(rootView, id);
      if (boxShow == null) {
        break missingId;
      }

      // root is the root view itself, not a child lookup, so this step cannot fail. The cast still
      // requires a ConstraintLayout root. id is left at I, which is harmless because it is
      // reassigned before the next possible break.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.h4;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and root are passed the same object, so getRoot() and the root field always refer
      // to one view.
      return new ItemLargetMenuSelectBinding((ConstraintLayout) rootView, box, boxShow, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
