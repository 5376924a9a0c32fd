/*
 * Maps a request dialog layout onto typed fields. Inflation hands the root to bind, which looks up
 * six required children: the title, app name and two button texts, plus a background container and
 * an image. Any missing child aborts with an exception naming it; otherwise the constructor stores
 * the root, cast to FrameLayout, and the six views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class DialogPopRequestBinding implements ViewBinding {
  /**
   * Top view of the layout, handed back by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final AppCompatTextView btnNo;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so each instance comes from bind with all six views already confirmed present.
   */
  private DialogPopRequestBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView appName, @NonNull ConstraintLayout bg,
      @NonNull AppCompatTextView btnNo, @NonNull AppCompatTextView btnOk,
      @NonNull AppCompatImageView img, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appName = appName;
    this.bg = bg;
    this.btnNo = btnNo;
    this.btnOk = btnOk;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root's XML layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the root, so bind gets the right object.
    // Attaching is done below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopRequestBinding bind(@NonNull View rootView) {
    // Holds the id of whichever lookup failed, read only after the labeled block ends.
    int id;
    missingId: {
      // The six lookups run in the order the fields are declared. The first absent view ends the
      // search, so later views are not checked.
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, R.id.l);
      if (appName == null) {
        id = R.id.l;
        break missingId;
      }
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, R.id.y);
      if (bg == null) {
        id = R.id.y;
        break missingId;
      }
      AppCompatTextView btnNo = ViewBindings.findChildViewById(rootView, R.id.L);
      if (btnNo == null) {
        id = R.id.L;
        break missingId;
      }
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, R.id.M);
      if (btnOk == null) {
        id = R.id.M;
        break missingId;
      }
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, R.id.r1);
      if (img == null) {
        id = R.id.r1;
        break missingId;
      }
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.h4);
      if (title == null) {
        id = R.id.h4;
        break missingId;
      }
      // The FrameLayout cast happens only after every lookup succeeds, so a missing child is
      // reported before a wrong root type.
      return new DialogPopRequestBinding((FrameLayout) rootView, appName, bg, btnNo, btnOk, img,
          title);
    }
    // Resolves the failing id to its full resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
