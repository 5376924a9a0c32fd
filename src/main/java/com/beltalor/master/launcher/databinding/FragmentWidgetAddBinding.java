/*
 * Binds the fragment_widget_add layout to typed references for nineteen child views, including
 * eight plain View fields and four CustomTextView fields. The inflate methods inflate the layout
 * and pass its root to bind; bind can also be given a root inflated elsewhere. bind looks each
 * child up by id in a fixed order and constructs the binding only when every lookup succeeds,
 * otherwise it throws with the resource name of the first missing view. All references are final
 * and assigned once in the private constructor, so an instance stays tied to the view tree it was
 * built from.
 */
package com.beltalor.master.launcher.databinding;

import app.widget.CustomTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class FragmentWidgetAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton icBack;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatImageView topLeft;

  @NonNull
  public final CustomTextView tvAddAll;

  @NonNull
  public final CustomTextView tvAddBattery;

  @NonNull
  public final CustomTextView tvAddClean;

  @NonNull
  public final CustomTextView tvAddCpu;

  @NonNull
  public final AppCompatTextView tvManually;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * viewBg1 through viewBg8 are typed as plain View, so the lookup only checks that a view with
   * that id exists, not its concrete class.
   */
  @NonNull
  public final View viewBg1;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewBg3;

  @NonNull
  public final View viewBg4;

  @NonNull
  public final View viewBg5;

  @NonNull
  public final View viewBg6;

  @NonNull
  public final View viewBg7;

  @NonNull
  public final View viewBg8;

  @NonNull
  public final AppCompatTextView widget1;

  @NonNull
  public final AppCompatTextView widget2;

  /**
   * Invoked solely by bind after all nineteen lookups have succeeded, which is why each parameter
   * and field can be marked non-null.
   */
  private FragmentWidgetAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton icBack, @NonNull AppCompatImageView ivPhone,
      @NonNull AppCompatImageView topLeft, @NonNull CustomTextView tvAddAll,
      @NonNull CustomTextView tvAddBattery, @NonNull CustomTextView tvAddClean,
      @NonNull CustomTextView tvAddCpu, @NonNull AppCompatTextView tvManually,
      @NonNull AppCompatTextView tvTip, @NonNull View viewBg1, @NonNull View viewBg2,
      @NonNull View viewBg3, @NonNull View viewBg4, @NonNull View viewBg5, @NonNull View viewBg6,
      @NonNull View viewBg7, @NonNull View viewBg8, @NonNull AppCompatTextView widget1,
      @NonNull AppCompatTextView widget2) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.ivPhone = ivPhone;
    this.topLeft = topLeft;
    this.tvAddAll = tvAddAll;
    this.tvAddBattery = tvAddBattery;
    this.tvAddClean = tvAddClean;
    this.tvAddCpu = tvAddCpu;
    this.tvManually = tvManually;
    this.tvTip = tvTip;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
    this.viewBg3 = viewBg3;
    this.viewBg4 = viewBg4;
    this.viewBg5 = viewBg5;
    this.viewBg6 = viewBg6;
    this.viewBg7 = viewBg7;
    this.viewBg8 = viewBg8;
    this.widget1 = widget1;
    this.widget2 = widget2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root instead of the parent,
    // while a given parent still supplies layout params. Attachment is done by hand below, so
    // attachToParent set to true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_widget_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetAddBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id first, so when one returns null the break leaves id naming exactly
    // that child; lookups after it are never attempted.
    missingId: {
      id = R.id.ic_back;
      AppCompatButton icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.top_left;
      AppCompatImageView topLeft = ViewBindings.findChildViewById(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      id = R.id.tv_add_all;
      CustomTextView tvAddAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAll == null) {
        break missingId;
      }

      id = R.id.tv_add_battery;
      CustomTextView tvAddBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBattery == null) {
        break missingId;
      }

      id = R.id.tv_add_clean;
      CustomTextView tvAddClean = ViewBindings.findChildViewById(rootView, id);
      if (tvAddClean == null) {
        break missingId;
      }

      id = R.id.tv_add_cpu;
      CustomTextView tvAddCpu = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCpu == null) {
        break missingId;
      }

      id = R.id.tv_manually;
      AppCompatTextView tvManually = ViewBindings.findChildViewById(rootView, id);
      if (tvManually == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_bg1;
      // Example: if viewBg3 and viewBg7 are both missing, the break happens at viewBg3, so viewBg7
      // is never looked up and the error names only viewBg3.
      View viewBg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg1 == null) {
        break missingId;
      }

      id = R.id.view_bg2;
      View viewBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg2 == null) {
        break missingId;
      }

      id = R.id.view_bg3;
      View viewBg3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg3 == null) {
        break missingId;
      }

      id = R.id.view_bg4;
      View viewBg4 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg4 == null) {
        break missingId;
      }

      id = R.id.view_bg5;
      View viewBg5 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg5 == null) {
        break missingId;
      }

      id = R.id.view_bg6;
      View viewBg6 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg6 == null) {
        break missingId;
      }

      id = R.id.view_bg7;
      View viewBg7 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg7 == null) {
        break missingId;
      }

      id = R.id.view_bg8;
      View viewBg8 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg8 == null) {
        break missingId;
      }

      id = R.id.widget1;
      AppCompatTextView widget1 = ViewBindings.findChildViewById(rootView, id);
      if (widget1 == null) {
        break missingId;
      }

      id = R.id.widget2;
      AppCompatTextView widget2 = ViewBindings.findChildViewById(rootView, id);
      if (widget2 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentWidgetAddBinding((ConstraintLayout) rootView, icBack, ivPhone, topLeft,
          tvAddAll, tvAddBattery, tvAddClean, tvAddCpu, tvManually, tvTip, viewBg1, viewBg2,
          viewBg3, viewBg4, viewBg5, viewBg6, viewBg7, viewBg8, widget1, widget2);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry, and appends
    // it to the decoded prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
            .concat(missingId));
  }
}
