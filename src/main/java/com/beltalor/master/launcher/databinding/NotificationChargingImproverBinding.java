/*
 * Binds the views of a notification layout that has an app icon, an image, a button, a text view,
 * a settings image and a message text. inflate builds the tree and hands the root to bind. bind
 * checks six child ids in order and reuses the root itself as the layout field. bind either
 * returns a binding with every field set or throws with the name of the first id it could not
 * find.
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

public final class NotificationChargingImproverBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the given view to LinearLayout, so the layout's top element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView charginImproverAppIcon;

  @NonNull
  public final ImageView chargingImproverImage;

  @NonNull
  public final Button chargingImproverImprover;

  @NonNull
  public final TextView chargingImproverLater;

  @NonNull
  public final ImageView chargingImproverSetting;

  @NonNull
  public final TextView chargingImproverText;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout remindNotificationLayout;

  private NotificationChargingImproverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView charginImproverAppIcon, @NonNull ImageView chargingImproverImage,
      @NonNull Button chargingImproverImprover, @NonNull TextView chargingImproverLater,
      @NonNull ImageView chargingImproverSetting, @NonNull TextView chargingImproverText,
      @NonNull LinearLayout remindNotificationLayout) {
    this.rootView = rootView;
    this.charginImproverAppIcon = charginImproverAppIcon;
    this.chargingImproverImage = chargingImproverImage;
    this.chargingImproverImprover = chargingImproverImprover;
    this.chargingImproverLater = chargingImproverLater;
    this.chargingImproverSetting = chargingImproverSetting;
    this.chargingImproverText = chargingImproverText;
    this.remindNotificationLayout = remindNotificationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationChargingImproverBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationChargingImproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens through addView, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.n0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationChargingImproverBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is updated before every lookup, so when a break jumps out, id holds the first missing
    // view. If X, Y and Z resolve but a0 does not, the error reports a0.
    missingId: {
      id = R.id.X;
      ImageView charginImproverAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (charginImproverAppIcon == null) {
        break missingId;
      }

      id = R.id.Y;
      ImageView chargingImproverImage = ViewBindings.findChildViewById(rootView, id);
      if (chargingImproverImage == null) {
        break missingId;
      }

      id = R.id.Z;
      Button chargingImproverImprover = ViewBindings.findChildViewById(rootView, id);
      if (chargingImproverImprover == null) {
        break missingId;
      }

      id = R.id.a0;
      TextView chargingImproverLater = ViewBindings.findChildViewById(rootView, id);
      if (chargingImproverLater == null) {
        break missingId;
      }

      id = R.id.d0;
      ImageView chargingImproverSetting = ViewBindings.findChildViewById(rootView, id);
      if (chargingImproverSetting == null) {
        break missingId;
      }

      id = R.id.e0;
      TextView chargingImproverText = ViewBindings.findChildViewById(rootView, id);
      if (chargingImproverText == null) {
        break missingId;
      }

      // Not a lookup, so it can never trigger the missing-id path. It only casts the root a second
      // time.
      LinearLayout remindNotificationLayout = (LinearLayout) rootView;

      return new NotificationChargingImproverBinding((LinearLayout) rootView,
          charginImproverAppIcon, chargingImproverImage, chargingImproverImprover,
          chargingImproverLater, chargingImproverSetting, chargingImproverText,
          remindNotificationLayout);
    }
    // Reached only by a break. Turns the stored id into a resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException whose message is a decoded prefix joined to the missing resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
