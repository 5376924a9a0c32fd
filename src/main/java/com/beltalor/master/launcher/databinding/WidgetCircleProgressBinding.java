/*
 * Binds a view tree rooted in a LinearLayout whose only tracked child is a PhoneStatusView found
 * by id. It follows the same inflate-then-bind path as the other widget bindings: bind either
 * returns a binding holding that view or throws NullPointerException naming the id.
 */
package com.beltalor.master.launcher.databinding;

import app.widget.PhoneStatusView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class WidgetCircleProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PhoneStatusView, so the generic result of findChildViewById is cast to it. A view
   * with that id but of another type throws ClassCastException instead of being caught by the null
   * check.
   */
  @NonNull
  public final PhoneStatusView phoneStatus;

  private WidgetCircleProgressBinding(@NonNull LinearLayout rootView,
      @NonNull PhoneStatusView phoneStatus) {
    this.rootView = rootView;
    this.phoneStatus = phoneStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout parameters, never attached by the inflater. addView
    // below does the attaching, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.E0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCircleProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.V2;
      PhoneStatusView phoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (phoneStatus == null) {
        break missingId;
      }

      return new WidgetCircleProgressBinding((LinearLayout) rootView, phoneStatus);
    }
    // With a single lookup, id here is always R.id.V2, and its resource name ends the exception
    // message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
