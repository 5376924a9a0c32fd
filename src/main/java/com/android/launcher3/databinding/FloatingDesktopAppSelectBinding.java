/*
 * Binds the floating_desktop_app_select layout, whose root is a DesktopAppSelectView holding a
 * close Button and a TextView. The inflate overloads create the layout and optionally attach it,
 * then hand the root to bind, which looks up both children by id and throws if either is missing.
 * Callers that already have the root view can go straight to bind.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.launcher3.R;
import com.android.quickstep.views.DesktopAppSelectView;

public final class FloatingDesktopAppSelectBinding implements ViewBinding {
  @NonNull
  private final DesktopAppSelectView rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView desktopAppSelectText;

  private FloatingDesktopAppSelectBinding(@NonNull DesktopAppSelectView rootView,
      @NonNull Button closeButton, @NonNull TextView desktopAppSelectText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.desktopAppSelectText = desktopAppSelectText;
  }

  @Override
  @NonNull
  public DesktopAppSelectView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingDesktopAppSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingDesktopAppSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true it must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.floating_desktop_app_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingDesktopAppSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_button then desktop_app_select_text. Whichever is missing first leaves its
    // id in id, and the code after the block reports its resource name in a NullPointerException.
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.desktop_app_select_text;
      TextView desktopAppSelectText = ViewBindings.findChildViewById(rootView, id);
      if (desktopAppSelectText == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a DesktopAppSelectView.
      return new FloatingDesktopAppSelectBinding((DesktopAppSelectView) rootView, closeButton,
          desktopAppSelectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
