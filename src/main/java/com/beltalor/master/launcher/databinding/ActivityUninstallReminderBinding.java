/*
 * Binds the activity_uninstall_reminder layout to typed fields, so callers reach its six child
 * views without their own findViewById calls. A binding comes from inflate, which builds the
 * layout and passes its root to bind, or from bind called on an existing view tree. bind looks up
 * every child in a fixed order and constructs the object only once all six are found, so every
 * public field is non-null afterwards. A missing child stops the lookup and throws a
 * NullPointerException naming that view's resource.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class ActivityUninstallReminderBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts the passed view to
   * ConstraintLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAppUninstall;

  @NonNull
  public final ImageView imgUninstallClean;

  @NonNull
  public final Button tvUninstallLeftactioin;

  @NonNull
  public final TextView tvUninstallReminder;

  @NonNull
  public final Button tvUninstallRightaction;

  @NonNull
  public final RelativeLayout uninstallLayoutTopbar;

  private ActivityUninstallReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAppUninstall, @NonNull ImageView imgUninstallClean,
      @NonNull Button tvUninstallLeftactioin, @NonNull TextView tvUninstallReminder,
      @NonNull Button tvUninstallRightaction, @NonNull RelativeLayout uninstallLayoutTopbar) {
    this.rootView = rootView;
    this.imgAppUninstall = imgAppUninstall;
    this.imgUninstallClean = imgUninstallClean;
    this.tvUninstallLeftactioin = tvUninstallLeftactioin;
    this.tvUninstallReminder = tvUninstallReminder;
    this.tvUninstallRightaction = tvUninstallRightaction;
    this.uninstallLayoutTopbar = uninstallLayoutTopbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUninstallReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUninstallReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind needs, while parent
    // still supplies layout parameters; if attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_uninstall_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUninstallReminderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the failing id; with
      // img_uninstall_clean absent, id is R.id.img_uninstall_clean and the later four lookups
      // never run.
      id = R.id.img_app_uninstall;
      ImageView imgAppUninstall = ViewBindings.findChildViewById(rootView, id);
      if (imgAppUninstall == null) {
        break missingId;
      }

      id = R.id.img_uninstall_clean;
      ImageView imgUninstallClean = ViewBindings.findChildViewById(rootView, id);
      if (imgUninstallClean == null) {
        break missingId;
      }

      id = R.id.tv_uninstall_leftactioin;
      Button tvUninstallLeftactioin = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallLeftactioin == null) {
        break missingId;
      }

      id = R.id.tv_uninstall_reminder;
      TextView tvUninstallReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallReminder == null) {
        break missingId;
      }

      id = R.id.tv_uninstall_rightaction;
      Button tvUninstallRightaction = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallRightaction == null) {
        break missingId;
      }

      id = R.id.uninstall_layout_topbar;
      RelativeLayout uninstallLayoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (uninstallLayoutTopbar == null) {
        break missingId;
      }

      return new ActivityUninstallReminderBinding((ConstraintLayout) rootView, imgAppUninstall,
          imgUninstallClean, tvUninstallLeftactioin, tvUninstallReminder, tvUninstallRightaction,
          uninstallLayoutTopbar);
    }
    // getResourceName yields the full name, ending in :id/img_uninstall_clean in that case, which
    // forms the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
