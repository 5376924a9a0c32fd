/*
 * Wraps an inflated layout whose FrameLayout root holds one FrameLayout ad container. The inflate
 * overloads produce the root view and hand it to bind, which looks up the single container by id
 * and either returns the binding or throws naming the missing id.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

/**
 * Binds to the root layout using {@link #bind(View)} and exposes the resolved views as public final
 * fields for direct access.
 */
public final class FinishItemAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** Binding for the ad container frame. */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private FinishItemAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @NonNull
  public static FinishItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishItemAdBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the inflated root, which bind expects, rather than
    // parent.
    View root = inflater.inflate(R.layout.z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishItemAdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Only one lookup exists, so reaching the throw means id is still R.id.d.
    missingId: {
      id = R.id.d;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new FinishItemAdBinding((FrameLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
