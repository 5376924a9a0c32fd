/*
 * Binds the views of the fragment_deep_clean_guide layout into typed final fields, so callers
 * reach them without repeated id lookups. Callers either inflate the layout with one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves each of the eleven children by id under the root and builds the instance only when all
 * are found. Otherwise it throws a NullPointerException naming the first missing id. The fields
 * are set once in the private constructor and never reassigned.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class FragmentDeepCleanGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView iconAd;

  @NonNull
  public final AppCompatImageView iconApk;

  @NonNull
  public final AppCompatImageView iconCache;

  @NonNull
  public final AppCompatImageView iconCacheSys;

  @NonNull
  public final AppCompatImageView iconLog;

  @NonNull
  public final AppCompatImageView iconResidual;

  @NonNull
  public final AppCompatImageView iconTemp;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Private, so bind is the only way to create an instance, and every field it receives has
   * already been checked non-null.
   */
  private FragmentDeepCleanGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView button, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView iconAd, @NonNull AppCompatImageView iconApk,
      @NonNull AppCompatImageView iconCache, @NonNull AppCompatImageView iconCacheSys,
      @NonNull AppCompatImageView iconLog, @NonNull AppCompatImageView iconResidual,
      @NonNull AppCompatImageView iconTemp, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.iconAd = iconAd;
    this.iconApk = iconApk;
    this.iconCache = iconCache;
    this.iconCacheSys = iconCacheSys;
    this.iconLog = iconLog;
    this.iconResidual = iconResidual;
    this.iconTemp = iconTemp;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeepCleanGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeepCleanGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than parent. Passing parent still lets the inflater generate matching layout params
    // for that root.
    View root = inflater.inflate(R.layout.fragment_deep_clean_guide, parent, false);
    if (attachToParent) {
      // Adding here makes root the last child of parent. When attachToParent is true, parent has
      // to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeepCleanGuideBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      // id is written before each lookup, so after a break it still holds the id that failed. For
      // example, if icon_log is absent, id equals R.id.icon_log when the error is built below.
      id = R.id.button;
      // findChildViewById searches the descendants of rootView but not rootView itself. A root
      // that is not a ViewGroup yields null here, so this first lookup fails. The type argument is
      // inferred from the variable, so a view of another class throws ClassCastException rather
      // than the missing-id error.
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon_ad;
      AppCompatImageView iconAd = ViewBindings.findChildViewById(rootView, id);
      if (iconAd == null) {
        break missingId;
      }

      id = R.id.icon_apk;
      AppCompatImageView iconApk = ViewBindings.findChildViewById(rootView, id);
      if (iconApk == null) {
        break missingId;
      }

      id = R.id.icon_cache;
      AppCompatImageView iconCache = ViewBindings.findChildViewById(rootView, id);
      if (iconCache == null) {
        break missingId;
      }

      id = R.id.icon_cache_sys;
      AppCompatImageView iconCacheSys = ViewBindings.findChildViewById(rootView, id);
      if (iconCacheSys == null) {
        break missingId;
      }

      id = R.id.icon_log;
      AppCompatImageView iconLog = ViewBindings.findChildViewById(rootView, id);
      if (iconLog == null) {
        break missingId;
      }

      id = R.id.icon_residual;
      AppCompatImageView iconResidual = ViewBindings.findChildViewById(rootView, id);
      if (iconResidual == null) {
        break missingId;
      }

      id = R.id.icon_temp;
      AppCompatImageView iconTemp = ViewBindings.findChildViewById(rootView, id);
      if (iconTemp == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new FragmentDeepCleanGuideBinding((ConstraintLayout) rootView, button, close, iconAd,
          iconApk, iconCache, iconCacheSys, iconLog, iconResidual, iconTemp, image, text);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the resource name of the first missing view.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
