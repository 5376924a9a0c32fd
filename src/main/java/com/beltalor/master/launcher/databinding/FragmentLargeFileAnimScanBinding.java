/*
 * Gives typed access to the fragment_large_file_anim_scan layout: a ConstraintLayout root, a
 * Lottie animation view, a button and an image. inflate creates the view tree and hands it to
 * bind, which resolves the three children in a fixed order and stops at the first missing one with
 * a NullPointerException naming its resource.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class FragmentLargeFileAnimScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final AppCompatButton icBack;

  @NonNull
  public final AppCompatImageView topleft;

  @NonNull
  public static FragmentLargeFileAnimScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLargeFileAnimScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means inflate returns the layout's own root
    // rather than the parent, which bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_large_file_anim_scan, parent, false);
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

  private FragmentLargeFileAnimScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull AppCompatButton icBack,
      @NonNull AppCompatImageView topleft) {
    this.rootView = rootView;
    this.anim = anim;
    this.icBack = icBack;
    this.topleft = topleft;
  }

  @NonNull
  public static FragmentLargeFileAnimScanBinding bind(@NonNull View rootView) {
    int id;
    // Found views are local to this block; breaking out skips the constructor and leaves id on the
    // failing lookup, which the lines after the block turn into a readable name.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatButton icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.topleft;
      AppCompatImageView topleft = ViewBindings.findChildViewById(rootView, id);
      if (topleft == null) {
        break missingId;
      }

      return new FragmentLargeFileAnimScanBinding((ConstraintLayout) rootView, anim, icBack,
          topleft);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. the name for
    // R.id.topleft when only anim and icBack were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
