/*
 * Binds the seven child views of a native ad layout to final fields, so callers can fill in the ad
 * without looking views up again. Both inflate methods build the view tree and pass its root to
 * bind. bind finds each child by id in a fixed order and returns a full binding, or throws at the
 * first view that is absent. A binding only holds references into the one tree it was built from,
 * so it is tied to that tree.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrotra.R;

import unnamed.StringDecoder;

public final class NativeAdLegallyBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to FrameLayout,
   * so a root of any other type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView applovinNativeAdvertiserTextView;

  @NonNull
  public final TextView applovinNativeBodyTextView;

  @NonNull
  public final Button applovinNativeCtaButton;

  @NonNull
  public final ImageView applovinNativeIconImageView;

  @NonNull
  public final FrameLayout applovinNativeMediaContentView;

  @NonNull
  public final FrameLayout applovinNativeOptionsView;

  @NonNull
  public final TextView applovinNativeTitleTextView;

  private NativeAdLegallyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView applovinNativeAdvertiserTextView,
      @NonNull TextView applovinNativeBodyTextView, @NonNull Button applovinNativeCtaButton,
      @NonNull ImageView applovinNativeIconImageView,
      @NonNull FrameLayout applovinNativeMediaContentView,
      @NonNull FrameLayout applovinNativeOptionsView,
      @NonNull TextView applovinNativeTitleTextView) {
    this.rootView = rootView;
    this.applovinNativeAdvertiserTextView = applovinNativeAdvertiserTextView;
    this.applovinNativeBodyTextView = applovinNativeBodyTextView;
    this.applovinNativeCtaButton = applovinNativeCtaButton;
    this.applovinNativeIconImageView = applovinNativeIconImageView;
    this.applovinNativeMediaContentView = applovinNativeMediaContentView;
    this.applovinNativeOptionsView = applovinNativeOptionsView;
    this.applovinNativeTitleTextView = applovinNativeTitleTextView;
  }

  /**
   * Returns the same FrameLayout that bind received, narrowed from the ViewBinding return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLegallyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLegallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always done by the explicit addView below, so passing attachToParent as true needs a
    // non-null parent.
    View root = inflater.inflate(com.beltalor.master.launcher.R.layout.m0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLegallyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if the first three views are found and the ImageView is not, id holds the
    // fourth id when control reaches the throw.
    missingId: {
      id = R.id.b;
      // findChildViewById searches the descendants of the root and yields null when nothing
      // matches, which is the only exit from the block other than the return.
      TextView applovinNativeAdvertiserTextView = ViewBindings.findChildViewById(rootView, id);
      if (applovinNativeAdvertiserTextView == null) {
        break missingId;
      }

      id = R.id.c;
      TextView applovinNativeBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (applovinNativeBodyTextView == null) {
        break missingId;
      }

      id = R.id.d;
      Button applovinNativeCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (applovinNativeCtaButton == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView applovinNativeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (applovinNativeIconImageView == null) {
        break missingId;
      }

      id = R.id.f;
      FrameLayout applovinNativeMediaContentView = ViewBindings.findChildViewById(rootView, id);
      if (applovinNativeMediaContentView == null) {
        break missingId;
      }

      // Unlike the other six ids, this one is taken from the launcher package's R class rather
      // than the imported R.
      id = com.beltalor.master.launcher.R.id.n;
      FrameLayout applovinNativeOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (applovinNativeOptionsView == null) {
        break missingId;
      }

      id = R.id.h;
      TextView applovinNativeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (applovinNativeTitleTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field of the binding is non-null.
      return new NativeAdLegallyBinding((FrameLayout) rootView, applovinNativeAdvertiserTextView,
          applovinNativeBodyTextView, applovinNativeCtaButton, applovinNativeIconImageView,
          applovinNativeMediaContentView, applovinNativeOptionsView, applovinNativeTitleTextView);
    }
    // Converts the numeric id of the missing view into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is a decoded prefix followed by that resource name, so the failure
    // names the exact view that was not found.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
