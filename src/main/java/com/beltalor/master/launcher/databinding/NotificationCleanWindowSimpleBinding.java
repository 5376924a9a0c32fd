/*
 * Binds a compact notification layout with a tip text, a button and two images under a
 * LinearLayout root. inflate builds the tree and calls bind. bind looks up four child ids in order
 * and reuses the root as the layout field. It returns a full binding, or throws naming the first
 * id it cannot find.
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

public final class NotificationCleanWindowSimpleBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the given view to LinearLayout, so the layout must have a
   * LinearLayout at the top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boostChargingTip;

  @NonNull
  public final Button clean;

  /**
   * Same object as rootView, because bind assigns the root here without searching.
   */
  @NonNull
  public final LinearLayout remindNotificationLayout;

  @NonNull
  public final ImageView reminderImage;

  @NonNull
  public final ImageView setting;

  private NotificationCleanWindowSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView boostChargingTip, @NonNull Button clean,
      @NonNull LinearLayout remindNotificationLayout, @NonNull ImageView reminderImage,
      @NonNull ImageView setting) {
    this.rootView = rootView;
    this.boostChargingTip = boostChargingTip;
    this.clean = clean;
    this.remindNotificationLayout = remindNotificationLayout;
    this.reminderImage = reminderImage;
    this.setting = setting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCleanWindowSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCleanWindowSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCleanWindowSimpleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The id is written before each search, so a break leaves the first missing id in it. If D and
    // l0 resolve but h3 does not, h3 is reported.
    missingId: {
      id = R.id.D;
      TextView boostChargingTip = ViewBindings.findChildViewById(rootView, id);
      if (boostChargingTip == null) {
        break missingId;
      }

      id = R.id.l0;
      Button clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      // Root cast, not a lookup, so it cannot cause a break.
      LinearLayout remindNotificationLayout = (LinearLayout) rootView;

      id = R.id.h3;
      ImageView reminderImage = ViewBindings.findChildViewById(rootView, id);
      if (reminderImage == null) {
        break missingId;
      }

      id = R.id.r3;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      return new NotificationCleanWindowSimpleBinding((LinearLayout) rootView, boostChargingTip,
          clean, remindNotificationLayout, reminderImage, setting);
    }
    // Turns the stored id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
