/*
 * Binds a sensitivity-settings dialog layout to typed fields. Apart from a background, an ok text
 * and a title, it holds three check box and label pairs, one each for height, low and mid. An
 * inflate overload inflates the layout and gives its root to bind, which checks nine children in
 * order and throws on the first one missing. The root is cast to FrameLayout only after all nine
 * are found, then stored for getRoot.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class DialogSettingsSensitivityBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  /**
   * Paired with heightT. The low and mid fields below follow the same check box then label
   * pattern.
   */
  @NonNull
  public final AppCompatCheckBox heightCheck;

  @NonNull
  public final TextView heightT;

  @NonNull
  public final AppCompatCheckBox lowCheck;

  @NonNull
  public final TextView lowT;

  @NonNull
  public final AppCompatCheckBox midCheck;

  @NonNull
  public final TextView midT;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances arise only in bind after every one of the nine lookups returned a view.
   */
  private DialogSettingsSensitivityBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull AppCompatCheckBox heightCheck,
      @NonNull TextView heightT, @NonNull AppCompatCheckBox lowCheck, @NonNull TextView lowT,
      @NonNull AppCompatCheckBox midCheck, @NonNull TextView midT, @NonNull TextView ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.heightCheck = heightCheck;
    this.heightT = heightT;
    this.lowCheck = lowCheck;
    this.lowT = lowT;
    this.midCheck = midCheck;
    this.midT = midT;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attach, so root layout parameters from XML are
    // not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the root that bind needs. When
    // attachToParent is true, the manual addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsSensitivityBinding bind(@NonNull View rootView) {
    // Filled with the id of the failed lookup just before each break, then read after the labeled
    // block.
    int id;
    missingId: {
      // The nine lookups search below the root in field order. Each check box is looked up before
      // its label, and the first view not found ends the search.
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, R.id.y);
      if (bg == null) {
        id = R.id.y;
        break missingId;
      }
      AppCompatCheckBox heightCheck = ViewBindings.findChildViewById(rootView, R.id.W0);
      if (heightCheck == null) {
        id = R.id.W0;
        break missingId;
      }
      TextView heightT = ViewBindings.findChildViewById(rootView, R.id.X0);
      if (heightT == null) {
        id = R.id.X0;
        break missingId;
      }
      AppCompatCheckBox lowCheck = ViewBindings.findChildViewById(rootView, R.id.A2);
      if (lowCheck == null) {
        id = R.id.A2;
        break missingId;
      }
      TextView lowT = ViewBindings.findChildViewById(rootView, R.id.B2);
      if (lowT == null) {
        id = R.id.B2;
        break missingId;
      }
      AppCompatCheckBox midCheck = ViewBindings.findChildViewById(rootView, R.id.H2);
      if (midCheck == null) {
        id = R.id.H2;
        break missingId;
      }
      TextView midT = ViewBindings.findChildViewById(rootView, R.id.I2);
      if (midT == null) {
        id = R.id.I2;
        break missingId;
      }
      TextView ok = ViewBindings.findChildViewById(rootView, R.id.S2);
      if (ok == null) {
        id = R.id.S2;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.h4);
      if (title == null) {
        id = R.id.h4;
        break missingId;
      }
      // Reaching this return means all nine views exist. Because the FrameLayout cast is here, a
      // missing child is reported before a wrong root type would be.
      return new DialogSettingsSensitivityBinding((FrameLayout) rootView, bg, heightCheck, heightT,
          lowCheck, lowT, midCheck, midT, ok, title);
    }
    // Turns the failing id into its full resource name so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message ends with that resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
