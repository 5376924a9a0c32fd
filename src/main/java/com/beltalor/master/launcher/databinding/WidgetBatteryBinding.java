/*
 * Binds a view tree rooted in a LinearLayout to one FrameLayout, one ImageView and two TextViews.
 * The inflate overloads feed bind, which looks each child up by id in declaration order. It either
 * builds the binding with all four views or throws NullPointerException naming the first id not
 * found, so a returned binding never holds a null field.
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

public final class WidgetBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBatteryOne;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvSave;

  private WidgetBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBatteryOne, @NonNull ImageView ivBattery,
      @NonNull TextView tvBattery, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.flBatteryOne = flBatteryOne;
    this.ivBattery = ivBattery;
    this.tvBattery = tvBattery;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached and without a parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.D0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBatteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.J0;
      FrameLayout flBatteryOne = ViewBindings.findChildViewById(rootView, id);
      if (flBatteryOne == null) {
        break missingId;
      }

      // This is the same id that WidgetAllBinding looks up for its own ivBattery field.
      id = R.id.D1;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.v4;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.W4;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout. Any other type fails here with
      // ClassCastException after all four lookups have passed.
      return new WidgetBatteryBinding((LinearLayout) rootView, flBatteryOne, ivBattery, tvBattery,
          tvSave);
    }
    // id still holds the id whose lookup returned null, e.g. R.id.v4 if only tvBattery is absent.
    // Its resource name is appended to the decoded text to form the exception message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
