/*
 * Binds the item_app_list layout, whose root is a LinearLayout holding an image view, a
 * SwitchCompat and a text view. Callers either use an inflate overload, which inflates and then
 * defers to bind, or call bind directly on a view inflated elsewhere. bind resolves the three
 * children in a fixed order and builds the binding only if all of them exist. Otherwise it throws
 * a NullPointerException carrying the missing view's resource name.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class ItemAppListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so both getRoot and the cast in bind depend on the layout's root
   * actually being a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivNotificationIcon;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final AppCompatTextView tvNotificationName;

  private ItemAppListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivNotificationIcon,
      @NonNull SwitchCompat switchNotification, @NonNull AppCompatTextView tvNotificationName) {
    this.rootView = rootView;
    this.ivNotificationIcon = ivNotificationIcon;
    this.switchNotification = switchNotification;
    this.tvNotificationName = tvNotificationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. The returned root is detached and has no layout
   * params from a container.
   */
  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching is done by hand
    // below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_app_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: image, switch, name. If both the switch and the name were absent,
    // the break on the switch leaves its id in place, and the message names switchNotification.
    missingId: {
      id = R.id.ivNotificationIcon;
      AppCompatImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationName;
      AppCompatTextView tvNotificationName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationName == null) {
        break missingId;
      }

      // Only reached after all three views are found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemAppListBinding((LinearLayout) rootView, ivNotificationIcon, switchNotification,
          tvNotificationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
