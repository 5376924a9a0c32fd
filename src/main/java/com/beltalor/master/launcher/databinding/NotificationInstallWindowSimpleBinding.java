/*
 * Binds a small notification layout made of a button, an image and a text view under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind uses the root as the
 * layout field, then checks three child ids in order. It returns a full binding or throws naming
 * the first missing id.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class NotificationInstallWindowSimpleBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the view given to bind, so the top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root, not from a child.
   */
  @NonNull
  public final LinearLayout remindNotificationLayout;

  @NonNull
  public final Button reminderButton;

  @NonNull
  public final ImageView reminderImage;

  @NonNull
  public final TextView reminderText;

  private NotificationInstallWindowSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout remindNotificationLayout, @NonNull Button reminderButton,
      @NonNull ImageView reminderImage, @NonNull TextView reminderText) {
    this.rootView = rootView;
    this.remindNotificationLayout = remindNotificationLayout;
    this.reminderButton = reminderButton;
    this.reminderImage = reminderImage;
    this.reminderText = reminderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationInstallWindowSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationInstallWindowSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.r0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationInstallWindowSimpleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The root is assigned before any id is set, which is fine because no break can occur until a
    // lookup has stored its id.
    missingId: {
      LinearLayout remindNotificationLayout = (LinearLayout) rootView;

      // From here, each id is stored before its search. If f3 resolves but h3 does not, h3 is the
      // id reported.
      id = R.id.f3;
      Button reminderButton = ViewBindings.findChildViewById(rootView, id);
      if (reminderButton == null) {
        break missingId;
      }

      id = R.id.h3;
      ImageView reminderImage = ViewBindings.findChildViewById(rootView, id);
      if (reminderImage == null) {
        break missingId;
      }

      id = R.id.i3;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      return new NotificationInstallWindowSimpleBinding((LinearLayout) rootView,
          remindNotificationLayout, reminderButton, reminderImage, reminderText);
    }
    // Converts the stored id to its resource name, and is reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
