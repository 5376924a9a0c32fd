/*
 * Wraps layout R.layout.k0, whose root is a LinearLayoutCompat, and exposes only that root. No
 * child views are looked up. bind just checks for null and casts, and inflate creates the tree and
 * passes it to bind.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class LayoutEmptyNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public static LayoutEmptyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the view is added to it below.
    @NonNull View root = inflater.inflate(R.layout.k0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The only state is the root view, so the binding is no more than a typed handle to it.
   */
  private LayoutEmptyNotificationBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutEmptyNotificationBinding bind(@NonNull View rootView) {
    // With no children to look up, null input is the only case bind rejects. The exception message
    // has no resource name appended.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("", ""));
    }

    // A root of any type other than LinearLayoutCompat fails this cast with a ClassCastException.
    return new LayoutEmptyNotificationBinding((LinearLayoutCompat) rootView);
  }
}
