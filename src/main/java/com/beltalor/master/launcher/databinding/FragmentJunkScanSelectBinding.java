/*
 * Binds the fragment_junk_scan_select layout, whose root is a ConstraintLayout, to twelve required
 * child fields. These include a RecyclerView and two untyped View fields. Either inflate overload
 * inflates the tree and calls bind, and bind looks up every child in a fixed order. Only when all
 * children are found does bind call the private constructor. Otherwise it throws a
 * NullPointerException whose message names the first id that was missing.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class FragmentJunkScanSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgTop;

  @NonNull
  public final AppCompatButton btnBottom;

  @NonNull
  public final AppCompatButton icBack;

  /**
   * Typed as plain View, so any widget class in the layout under this id satisfies the lookup. The
   * same holds for line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Only located here. Setting a layout manager and adapter is left to the caller, since the
   * binding does not configure the list.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView listBg;

  @NonNull
  public final AppCompatImageView topTempImg;

  @NonNull
  public final AppCompatImageView topleft;

  @NonNull
  public final AppCompatTextView tvProgressStatus;

  @NonNull
  public final AppCompatTextView tvSizeSum;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so only bind can build an instance, and only after every lookup succeeded.
   */
  private FragmentJunkScanSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgTop, @NonNull AppCompatButton btnBottom,
      @NonNull AppCompatButton icBack, @NonNull View line1, @NonNull View line2,
      @NonNull RecyclerView list, @NonNull AppCompatImageView listBg,
      @NonNull AppCompatImageView topTempImg, @NonNull AppCompatImageView topleft,
      @NonNull AppCompatTextView tvProgressStatus, @NonNull AppCompatTextView tvSizeSum,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.btnBottom = btnBottom;
    this.icBack = icBack;
    this.line1 = line1;
    this.line2 = line2;
    this.list = list;
    this.listBg = listBg;
    this.topTempImg = topTempImg;
    this.topleft = topleft;
    this.tvProgressStatus = tvProgressStatus;
    this.tvSizeSum = tvSizeSum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJunkScanSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJunkScanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the root view itself is returned. It is then added to
    // parent by hand when requested, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_junk_scan_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJunkScanSelectBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break from any failed lookup skips the return statement and falls through to the exception
    // code after this block.
    missingId: {
      id = R.id.bgTop;
      AppCompatImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.btnBottom;
      AppCompatButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.icBack;
      AppCompatButton icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // View is the widest type, so this lookup can fail only when no view with this id exists,
      // never with a ClassCastException.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listBg;
      AppCompatImageView listBg = ViewBindings.findChildViewById(rootView, id);
      if (listBg == null) {
        break missingId;
      }

      id = R.id.topTempImg;
      AppCompatImageView topTempImg = ViewBindings.findChildViewById(rootView, id);
      if (topTempImg == null) {
        break missingId;
      }

      id = R.id.topleft;
      AppCompatImageView topleft = ViewBindings.findChildViewById(rootView, id);
      if (topleft == null) {
        break missingId;
      }

      id = R.id.tvProgressStatus;
      AppCompatTextView tvProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStatus == null) {
        break missingId;
      }

      id = R.id.tvSizeSum;
      AppCompatTextView tvSizeSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeSum == null) {
        break missingId;
      }

      // The layout id is tv_title, while the field is named tvTitle. A missing-view error
      // therefore reports tv_title, and renaming the id in the layout requires changing this line.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve views are non-null. The cast fails with ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new FragmentJunkScanSelectBinding((ConstraintLayout) rootView, bgTop, btnBottom,
          icBack, line1, line2, list, listBg, topTempImg, topleft, tvProgressStatus, tvSizeSum,
          tvTitle);
    }
    // id still holds the lookup that broke out of the block. For example, if list is missing, the
    // lookups for bgTop through line2 succeeded, and the name resolved here is the one for list.
    String resourceName = rootView.getResources().getResourceName(id);
    // The exception message ends with the full resource name, so the reported view can be matched
    // against the layout file.
    String missingId = StringDecoder.decode("", "")
                .concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
