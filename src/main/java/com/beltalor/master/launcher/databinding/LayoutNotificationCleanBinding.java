/*
 * Gives typed access to layout R.layout.l0. Its LinearLayout root holds four ImageView views, a
 * LinearLayout found by id y2 and three TextView views. The root itself is also exposed as
 * llAllNotification. inflate builds the tree and may attach it, then calls bind. bind looks up the
 * children in field order and fills every field, or throws, naming the first id it could not find.
 * getRoot and llAllNotification return the same object.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class LayoutNotificationCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNotificationIcon1;

  @NonNull
  public final ImageView ivNotificationIcon2;

  @NonNull
  public final ImageView ivNotificationIcon3;

  @NonNull
  public final LinearLayout llAllNotification;

  @NonNull
  public final LinearLayout llNotificationIcon;

  @NonNull
  public final TextView tvNotificationClean;

  @NonNull
  public final TextView tvNotificationNum;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public static LayoutNotificationCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent needs a non-null parent,
    // since it is used directly below.
    @NonNull View root = inflater.inflate(R.layout.l0, parent, false);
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

  private LayoutNotificationCleanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMore, @NonNull ImageView ivNotificationIcon1,
      @NonNull ImageView ivNotificationIcon2, @NonNull ImageView ivNotificationIcon3,
      @NonNull LinearLayout llAllNotification, @NonNull LinearLayout llNotificationIcon,
      @NonNull TextView tvNotificationClean, @NonNull TextView tvNotificationNum,
      @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivNotificationIcon1 = ivNotificationIcon1;
    this.ivNotificationIcon2 = ivNotificationIcon2;
    this.ivNotificationIcon3 = ivNotificationIcon3;
    this.llAllNotification = llAllNotification;
    this.llNotificationIcon = llNotificationIcon;
    this.tvNotificationClean = tvNotificationClean;
    this.tvNotificationNum = tvNotificationNum;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @NonNull
  public static LayoutNotificationCleanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The four ImageView lookups come first, so a missing M1 is reported ahead of any missing
      // Q1, R1 or S1.
      id = R.id.M1;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.Q1;
      ImageView ivNotificationIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon1 == null) {
        break missingId;
      }

      id = R.id.R1;
      ImageView ivNotificationIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon2 == null) {
        break missingId;
      }

      id = R.id.S1;
      ImageView ivNotificationIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon3 == null) {
        break missingId;
      }

      // llAllNotification is the root view itself, so this step cannot fail. id keeps S1 here, but
      // it is overwritten by y2 before any further break.
      LinearLayout llAllNotification = (LinearLayout) rootView;

      // Lookup of the children resumes after the root step: y2, then J4, O4 and P4, in that order.
      id = R.id.y2;
      LinearLayout llNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationIcon == null) {
        break missingId;
      }

      id = R.id.J4;
      TextView tvNotificationClean = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationClean == null) {
        break missingId;
      }

      id = R.id.O4;
      TextView tvNotificationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationNum == null) {
        break missingId;
      }

      id = R.id.P4;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // rootView appears both as the root and as llAllNotification. Both casts need the root to be
      // a LinearLayout.
      return new LayoutNotificationCleanBinding((LinearLayout) rootView, ivMore, ivNotificationIcon1,
          ivNotificationIcon2, ivNotificationIcon3, llAllNotification, llNotificationIcon,
          tvNotificationClean, tvNotificationNum, tvNotificationTitle);
    }
    // A break leaves id equal to the missing child's id, never the root's, and its full resource
    // name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
