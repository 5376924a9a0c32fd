/*
 * Binds the views of a notification layout with two buttons, two images, a settings image, a text
 * view and a RelativeLayout under a LinearLayout root. inflate creates the tree and passes it to
 * bind. bind checks seven child ids in order and reuses the root as the layout field. The result
 * is either a binding with every field set or an exception naming the first missing id.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class NotificationCleanImproverBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clean;

  @NonNull
  public final ImageView imgAppUninstall;

  @NonNull
  public final ImageView imgUninstallClean;

  @NonNull
  public final Button later;

  /**
   * Same instance as rootView, assigned from the root rather than found among its children.
   */
  @NonNull
  public final LinearLayout remindNotificationLayout;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView tvUninstallReminder;

  /**
   * Found by a generic lookup, so a child under that id that is not a RelativeLayout fails with a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final RelativeLayout uninstallLayoutTopbar;

  private NotificationCleanImproverBinding(@NonNull LinearLayout rootView, @NonNull Button clean,
      @NonNull ImageView imgAppUninstall, @NonNull ImageView imgUninstallClean,
      @NonNull Button later, @NonNull LinearLayout remindNotificationLayout,
      @NonNull ImageView setting, @NonNull TextView tvUninstallReminder,
      @NonNull RelativeLayout uninstallLayoutTopbar) {
    this.rootView = rootView;
    this.clean = clean;
    this.imgAppUninstall = imgAppUninstall;
    this.imgUninstallClean = imgUninstallClean;
    this.later = later;
    this.remindNotificationLayout = remindNotificationLayout;
    this.setting = setting;
    this.tvUninstallReminder = tvUninstallReminder;
    this.uninstallLayoutTopbar = uninstallLayoutTopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCleanImproverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout params come from the inflated root alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCleanImproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.p0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCleanImproverBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup first stores its id, so a break carries the first missing id out. If l0, t1 and
    // v1 resolve and j2 does not, j2 is reported.
    missingId: {
      id = R.id.l0;
      Button clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.t1;
      ImageView imgAppUninstall = ViewBindings.findChildViewById(rootView, id);
      if (imgAppUninstall == null) {
        break missingId;
      }

      id = R.id.v1;
      ImageView imgUninstallClean = ViewBindings.findChildViewById(rootView, id);
      if (imgUninstallClean == null) {
        break missingId;
      }

      id = R.id.j2;
      Button later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      // Casting the root here is not a search, so it adds no failure case and leaves the reported
      // id unchanged.
      LinearLayout remindNotificationLayout = (LinearLayout) rootView;

      id = R.id.r3;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.f5;
      TextView tvUninstallReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallReminder == null) {
        break missingId;
      }

      id = R.id.o5;
      RelativeLayout uninstallLayoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (uninstallLayoutTopbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new NotificationCleanImproverBinding((LinearLayout) rootView, clean, imgAppUninstall,
          imgUninstallClean, later, remindNotificationLayout, setting, tvUninstallReminder,
          uninstallLayoutTopbar);
    }
    // Runs only after a break. It converts the stored id to a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a decoded prefix with the resource name of the missing view.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
