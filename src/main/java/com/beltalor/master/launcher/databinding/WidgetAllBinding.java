/*
 * Binds a view tree rooted in a LinearLayout to typed fields for three FrameLayouts, three
 * ImageViews, one LinearLayout and four TextViews. Both inflate overloads end in bind. bind looks
 * up every child by id in a fixed order, then either hands all of them to the private constructor
 * or throws on the first one not found. A binding is therefore only created with every field
 * non-null, and its fields never change after construction.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class WidgetAllBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given, so
   * that view itself must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBattery;

  @NonNull
  public final FrameLayout flBooster;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivPhoneBoost;

  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private so that bind is the only way to create a binding. It stores the views exactly as found
   * and does no checks of its own.
   */
  private WidgetAllBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBattery,
      @NonNull FrameLayout flBooster, @NonNull FrameLayout flBottom, @NonNull ImageView ivBattery,
      @NonNull ImageView ivClean, @NonNull ImageView ivPhoneBoost, @NonNull LinearLayout llClean,
      @NonNull TextView tvClean, @NonNull TextView tvDate, @NonNull TextView tvTime,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.flBattery = flBattery;
    this.flBooster = flBooster;
    this.flBottom = flBottom;
    this.ivBattery = ivBattery;
    this.ivClean = ivClean;
    this.ivPhoneBoost = ivPhoneBoost;
    this.llClean = llClean;
    this.tvClean = tvClean;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; with no parent, the inflater has nothing to derive the root's layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can generate the root's layout parameters from it.
    // Attaching stays false here and is done by hand below, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.C0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child is reported only after the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static WidgetAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.I0;
      // ViewBindings.findChildViewById searches below rootView and skips rootView itself, so each
      // of these ids must belong to a descendant.
      FrameLayout flBattery = ViewBindings.findChildViewById(rootView, id);
      if (flBattery == null) {
        break missingId;
      }

      id = R.id.K0;
      FrameLayout flBooster = ViewBindings.findChildViewById(rootView, id);
      if (flBooster == null) {
        break missingId;
      }

      id = R.id.L0;
      // For example, if flBattery and flBooster are found but this lookup returns null, the break
      // leaves id at R.id.L0. The remaining eight lookups are skipped, and the exception carries
      // the resource name of that id.
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.D1;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.H1;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.U1;
      ImageView ivPhoneBoost = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneBoost == null) {
        break missingId;
      }

      id = R.id.u2;
      LinearLayout llClean = ViewBindings.findChildViewById(rootView, id);
      if (llClean == null) {
        break missingId;
      }

      id = R.id.x4;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.B4;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.Z4;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.j5;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. If the root is some other view type, the
      // cast throws ClassCastException rather than this method's NullPointerException.
      return new WidgetAllBinding((LinearLayout) rootView, flBattery, flBooster, flBottom,
          ivBattery, ivClean, ivPhoneBoost, llClean, tvClean, tvDate, tvTime, tvWeek);
    }
    // Only the break path gets here, with id still holding the failed lookup. The message is the
    // text from StringDecoder.decode followed by the resource name of that id.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
