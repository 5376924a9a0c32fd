/*
 * Binds the floating_icon_view layout, whose root is itself a FloatingIconView with no named
 * children, so the binding wraps only that root.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.launcher3.R;
import com.android.launcher3.views.FloatingIconView;

public final class FloatingIconViewBinding implements ViewBinding {
  @NonNull
  private final FloatingIconView rootView;

  private FloatingIconViewBinding(@NonNull FloatingIconView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FloatingIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added to it below only when attachToParent
    // is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.floating_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingIconViewBinding bind(@NonNull View rootView) {
    // Besides this null check, the FloatingIconView cast below is the only validation, and it
    // throws ClassCastException for another view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FloatingIconViewBinding((FloatingIconView) rootView);
  }
}
