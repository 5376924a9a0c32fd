/*
 * Gives typed access to layout R.layout.j0. Its LinearLayout root contains a ConstraintLayout, an
 * AppCompatImageView, three AppCompatTextView views and a plain View, each found by its own id.
 * inflate builds the tree, optionally attaches it to a parent, and hands it to bind. bind looks up
 * the six children in field order. It constructs the binding only once all six are found, and
 * otherwise throws a NullPointerException naming the first missing id. The fields are final and
 * set once in the private constructor.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class ItemNotificationCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView ivNotificationCleanAppIcon;

  @NonNull
  public final AppCompatTextView tvNotificationCleanContent;

  @NonNull
  public final AppCompatTextView tvNotificationCleanTime;

  @NonNull
  public final AppCompatTextView tvNotificationCleanTitle;

  @NonNull
  public final View view;

  @NonNull
  public static ItemNotificationCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root suitable layout params without attaching it.
    // Attaching happens below and requires a non-null parent when attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.j0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemNotificationCleanBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull AppCompatImageView ivNotificationCleanAppIcon,
      @NonNull AppCompatTextView tvNotificationCleanContent,
      @NonNull AppCompatTextView tvNotificationCleanTime,
      @NonNull AppCompatTextView tvNotificationCleanTitle, @NonNull View view) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivNotificationCleanAppIcon = ivNotificationCleanAppIcon;
    this.tvNotificationCleanContent = tvNotificationCleanContent;
    this.tvNotificationCleanTime = tvNotificationCleanTime;
    this.tvNotificationCleanTitle = tvNotificationCleanTitle;
    this.view = view;
  }

  @NonNull
  public static ItemNotificationCleanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Order matters only for the error. For example, with both O1 and p5 missing, the exception
      // names O1, since the first failure breaks out before p5 is looked up.
      id = R.id.j0;
      // The ConstraintLayout type is inferred from the variable, so a child with id j0 of another
      // view class fails with a ClassCastException instead of the null check.
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.O1;
      AppCompatImageView ivNotificationCleanAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationCleanAppIcon == null) {
        break missingId;
      }

      id = R.id.K4;
      AppCompatTextView tvNotificationCleanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCleanContent == null) {
        break missingId;
      }

      id = R.id.L4;
      AppCompatTextView tvNotificationCleanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCleanTime == null) {
        break missingId;
      }

      id = R.id.M4;
      AppCompatTextView tvNotificationCleanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCleanTitle == null) {
        break missingId;
      }

      id = R.id.p5;
      // The child with id p5 is accepted as any View, with no narrower type required.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All six children have been found when this line runs. The root must be a LinearLayout for
      // the cast.
      return new ItemNotificationCleanBinding((LinearLayout) rootView, clItem,
          ivNotificationCleanAppIcon, tvNotificationCleanContent, tvNotificationCleanTime,
          tvNotificationCleanTitle, view);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
