/*
 * Wraps the fragment_lamp layout so callers reach its root FrameLayout and two image views through
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, which looks up
 * each child id in turn and either builds the binding or throws; the constructor is private, so
 * every instance has passed that check.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class FragmentLampBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView ivLamp;

  @NonNull
  public static FragmentLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching happens below,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentLampBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView ivLamp) {
    this.rootView = rootView;
    this.back = back;
    this.ivLamp = ivLamp;
  }

  @NonNull
  public static FragmentLampBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the first id not found,
      // e.g. a missing iv_lamp leaves id at R.id.iv_lamp.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_lamp;
      AppCompatImageView ivLamp = ViewBindings.findChildViewById(rootView, id);
      if (ivLamp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentLampBinding((FrameLayout) rootView, back, ivLamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
