/*
 * Gives typed access to the views of a permission-style dialog layout. Inflation goes through an
 * inflate overload into bind, and bind checks five child views in turn. If one is missing, it
 * jumps past the constructor call and throws with that view's resource name. Otherwise it wraps
 * the root, cast to FrameLayout, together with the five children.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class DialogPermissionBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout llDialog;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Reached only from bind, after all five lookups returned non-null views.
   */
  private DialogPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout llDialog, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvOk,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so root layout parameters stay
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when attachToParent is true. This keeps the return value
    // the root itself, not the parent, so bind receives the right view. The manual addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup that failed out of the labeled block to the throw.
    int id;
    missingId: {
      // Checks follow field order and stop at the first miss, so only one missing view is ever
      // named per call.
      ConstraintLayout llDialog = ViewBindings.findChildViewById(rootView, R.id.w2);
      if (llDialog == null) {
        id = R.id.w2;
        break missingId;
      }
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.w4);
      if (tvCancel == null) {
        id = R.id.w4;
        break missingId;
      }
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.y4);
      if (tvContent == null) {
        id = R.id.y4;
        break missingId;
      }
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, R.id.S4);
      if (tvOk == null) {
        id = R.id.S4;
        break missingId;
      }
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, R.id.a5);
      if (tvTip == null) {
        id = R.id.a5;
        break missingId;
      }
      // Normal exit. Returning inside the block is what keeps the throw below from running on
      // success.
      return new DialogPermissionBinding((FrameLayout) rootView, llDialog, tvCancel, tvContent,
          tvOk, tvTip);
    }
    // Converts the id to package:type/entry form, so the failure names a view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
