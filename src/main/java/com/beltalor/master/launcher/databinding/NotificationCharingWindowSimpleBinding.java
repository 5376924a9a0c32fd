/*
 * Binds a smaller notification layout: a button, a settings image, a text view and a reminder
 * image under a LinearLayout root. inflate builds the tree and calls bind. bind searches for four
 * child ids in order and uses the root itself as the layout field. It returns a complete binding,
 * or throws naming the first id that is missing.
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

public final class NotificationCharingWindowSimpleBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the view passed to bind, so the top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chargingImproverImprover;

  @NonNull
  public final ImageView chargingImproverSetting;

  @NonNull
  public final TextView chargingImproverText;

  /**
   * Same object as rootView. bind sets it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout remindNotificationLayout;

  @NonNull
  public final ImageView reminderImage;

  private NotificationCharingWindowSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull Button chargingImproverImprover, @NonNull ImageView chargingImproverSetting,
      @NonNull TextView chargingImproverText, @NonNull LinearLayout remindNotificationLayout,
      @NonNull ImageView reminderImage) {
    this.rootView = rootView;
    this.chargingImproverImprover = chargingImproverImprover;
    this.chargingImproverSetting = chargingImproverSetting;
    this.chargingImproverText = chargingImproverText;
    this.remindNotificationLayout = remindNotificationLayout;
    this.reminderImage = reminderImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCharingWindowSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCharingWindowSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout params. attachToParent true relies on a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.o0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCharingWindowSimpleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The ids Z, d0 and e0 are the same ids the charging-improver binding looks up. A break leaves
    // id at the first one that was not found.
    missingId: {
      id = R.id.Z;
      Button chargingImproverImprover = ViewBindings.findChildViewById(rootView, id);
      if (chargingImproverImprover == null) {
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

      // The root is assigned between two lookups. Because it is not a search, the order of the
      // remaining checks and the id they report stay the same.
      LinearLayout remindNotificationLayout = (LinearLayout) rootView;

      // Last lookup. If only this one fails, id still holds h3 when the throw runs.
      id = R.id.h3;
      ImageView reminderImage = ViewBindings.findChildViewById(rootView, id);
      if (reminderImage == null) {
        break missingId;
      }

      return new NotificationCharingWindowSimpleBinding((LinearLayout) rootView,
          chargingImproverImprover, chargingImproverSetting, chargingImproverText,
          remindNotificationLayout, reminderImage);
    }
    // Resolves the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
