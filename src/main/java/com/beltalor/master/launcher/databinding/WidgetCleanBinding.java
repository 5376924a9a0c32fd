/*
 * Binds a view tree rooted in a LinearLayout to one FrameLayout, one ImageView and two TextViews.
 * Both inflate overloads route through bind, which finds each child by id in a fixed order. It
 * throws NullPointerException for the first one absent, so every returned binding has all four
 * fields set. The fields are final and assigned once in the private constructor.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class WidgetCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCleanOne;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvGo;

  private WidgetCleanBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCleanOne,
      @NonNull ImageView ivClean, @NonNull TextView tvClean, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.flCleanOne = flCleanOne;
    this.ivClean = ivClean;
    this.tvClean = tvClean;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, with no parent to base layout parameters on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, after inflation and before
    // binding. If bind then throws, the root has already been added to parent.
    View root = inflater.inflate(R.layout.F0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCleanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.M0;
      FrameLayout flCleanOne = ViewBindings.findChildViewById(rootView, id);
      if (flCleanOne == null) {
        break missingId;
      }

      // Both this id and the one for tvClean below are also looked up by WidgetAllBinding, for
      // fields of the same names.
      id = R.id.H1;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.x4;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.F4;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        // Example: with flCleanOne, ivClean and tvClean present but this lookup null, id ends as
        // R.id.F4, and that resource name goes into the exception message.
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new WidgetCleanBinding((LinearLayout) rootView, flCleanOne, ivClean, tvClean, tvGo);
    }
    // id is left at the failed lookup by the break; its resource name is appended to the text from
    // StringDecoder.decode.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
