/*
 * Binds the fragment_large_file layout, whose ConstraintLayout root holds buttons, a text, a
 * nested ConstraintLayout, a Guideline, two plain Views, a RecyclerView and several images, to
 * final fields. Callers either inflate a new tree or bind an existing one; both paths run the same
 * thirteen id lookups in bind, in the order the fields are declared. Only a tree containing every
 * id yields an instance. The first absent id aborts binding with a NullPointerException that
 * carries its resource name.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class FragmentLargeFileBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBottom;

  @NonNull
  public final AppCompatTextView expTitle;

  @NonNull
  public final ConstraintLayout expType;

  /**
   * Guideline is a ConstraintLayout helper that draws nothing, yet its id must still be present or
   * bind fails like for any other view.
   */
  @NonNull
  public final Guideline guidelinetop;

  @NonNull
  public final AppCompatButton icBack;

  @NonNull
  public final AppCompatButton icMenu;

  /**
   * line1 and line2 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatButton menType;

  @NonNull
  public final AppCompatImageView menTypeArr;

  @NonNull
  public final AppCompatImageView topleft;

  @NonNull
  public final AppCompatImageView topright;

  @NonNull
  public static FragmentLargeFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLargeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_large_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentLargeFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBottom, @NonNull AppCompatTextView expTitle,
      @NonNull ConstraintLayout expType, @NonNull Guideline guidelinetop,
      @NonNull AppCompatButton icBack, @NonNull AppCompatButton icMenu, @NonNull View line1,
      @NonNull View line2, @NonNull RecyclerView list, @NonNull AppCompatButton menType,
      @NonNull AppCompatImageView menTypeArr, @NonNull AppCompatImageView topleft,
      @NonNull AppCompatImageView topright) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.expTitle = expTitle;
    this.expType = expType;
    this.guidelinetop = guidelinetop;
    this.icBack = icBack;
    this.icMenu = icMenu;
    this.line1 = line1;
    this.line2 = line2;
    this.list = list;
    this.menType = menType;
    this.menTypeArr = menTypeArr;
    this.topleft = topleft;
    this.topright = topright;
  }

  @NonNull
  public static FragmentLargeFileBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single exit for every failed lookup: a break skips the return and
    // falls through to the error path, with id naming the view that was not found.
    missingId: {
      id = R.id.btn_bottom;
      AppCompatButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.exp_title;
      AppCompatTextView expTitle = ViewBindings.findChildViewById(rootView, id);
      if (expTitle == null) {
        break missingId;
      }

      id = R.id.exp_type;
      ConstraintLayout expType = ViewBindings.findChildViewById(rootView, id);
      if (expType == null) {
        break missingId;
      }

      id = R.id.guidelinetop;
      Guideline guidelinetop = ViewBindings.findChildViewById(rootView, id);
      if (guidelinetop == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatButton icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_menu;
      AppCompatButton icMenu = ViewBindings.findChildViewById(rootView, id);
      if (icMenu == null) {
        break missingId;
      }

      id = R.id.line1;
      // Any view with this id satisfies a plain View lookup; for the more specific types above, a
      // view of another class fails with ClassCastException at the assignment rather than taking
      // the break.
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

      id = R.id.men_type;
      AppCompatButton menType = ViewBindings.findChildViewById(rootView, id);
      if (menType == null) {
        break missingId;
      }

      id = R.id.men_type_arr;
      AppCompatImageView menTypeArr = ViewBindings.findChildViewById(rootView, id);
      if (menTypeArr == null) {
        break missingId;
      }

      id = R.id.topleft;
      AppCompatImageView topleft = ViewBindings.findChildViewById(rootView, id);
      if (topleft == null) {
        break missingId;
      }

      id = R.id.topright;
      AppCompatImageView topright = ViewBindings.findChildViewById(rootView, id);
      if (topright == null) {
        break missingId;
      }

      return new FragmentLargeFileBinding((ConstraintLayout) rootView, btnBottom, expTitle,
          expType, guidelinetop, icBack, icMenu, line1, line2, list, menType, menTypeArr, topleft,
          topright);
    }
    // Example: if all views through icMenu exist but line1 does not, id equals R.id.line1 and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
