/*
 * Binds a view tree rooted in a LinearLayout to one FrameLayout, one ImageView and two TextViews.
 * The inflate overloads pass the new root to bind, which looks up each child by id in order. It
 * either returns a binding with all four views or throws NullPointerException for the first id
 * that has no matching descendant.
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

public final class WidgetCpuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only through the private constructor from a successful lookup, so it is never null on a
   * returned binding.
   */
  @NonNull
  public final FrameLayout flCupOne;

  @NonNull
  public final ImageView ivCpu;

  @NonNull
  public final TextView tvCool;

  @NonNull
  public final TextView tvCpu;

  private WidgetCpuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCupOne,
      @NonNull ImageView ivCpu, @NonNull TextView tvCool, @NonNull TextView tvCpu) {
    this.rootView = rootView;
    this.flCupOne = flCupOne;
    this.ivCpu = ivCpu;
    this.tvCool = tvCool;
    this.tvCpu = tvCpu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCpuBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached; without a parent, the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView below, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.G0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCpuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.O0;
      // findChildViewById skips rootView itself, so a root carrying this id would still count as
      // missing.
      FrameLayout flCupOne = ViewBindings.findChildViewById(rootView, id);
      if (flCupOne == null) {
        break missingId;
      }

      id = R.id.J1;
      ImageView ivCpu = ViewBindings.findChildViewById(rootView, id);
      if (ivCpu == null) {
        break missingId;
      }

      id = R.id.z4;
      TextView tvCool = ViewBindings.findChildViewById(rootView, id);
      if (tvCool == null) {
        break missingId;
      }

      id = R.id.A4;
      TextView tvCpu = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; otherwise ClassCastException is
      // thrown here instead.
      return new WidgetCpuBinding((LinearLayout) rootView, flCupOne, ivCpu, tvCool, tvCpu);
    }
    // id names the first failed lookup, e.g. R.id.z4 when ivCpu exists but tvCool does not. Its
    // resource name becomes the end of the message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
