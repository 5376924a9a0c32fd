/*
 * Binds the fragment_splash_agreement layout to typed references for its fourteen named child
 * views. A caller either inflates the layout through one of the inflate methods, which both end in
 * bind, or passes an already inflated root straight to bind. bind resolves each child by id in a
 * fixed order and builds an instance only when all fourteen are found; otherwise it throws, naming
 * the first absent view. Every reference is final and set once, so one binding instance always
 * describes one inflated view tree.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class FragmentSplashAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout agree;

  @NonNull
  public final AppCompatTextView and;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final FrameLayout checkBoxLy;

  /**
   * guide and line are ConstraintLayout Guideline helpers rather than content views, yet bind
   * still requires both ids to be present before it builds the binding.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatImageView hand;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final Guideline line;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView termsOfService;

  @NonNull
  public final AppCompatTextView tips;

  /**
   * Reachable only from bind, which calls it after every lookup has returned non-null, so no
   * public field of an instance is ever null.
   */
  private FragmentSplashAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agree, @NonNull AppCompatTextView and,
      @NonNull AppCompatTextView appName, @NonNull AppCompatCheckBox checkBox,
      @NonNull FrameLayout checkBoxLy, @NonNull Guideline guide, @NonNull AppCompatImageView hand,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView imgBg,
      @NonNull Guideline line, @NonNull AppCompatTextView privacyPolicy,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView termsOfService,
      @NonNull AppCompatTextView tips) {
    this.rootView = rootView;
    this.agree = agree;
    this.and = and;
    this.appName = appName;
    this.checkBox = checkBox;
    this.checkBoxLy = checkBoxLy;
    this.guide = guide;
    this.hand = hand;
    this.img = img;
    this.imgBg = imgBg;
    this.line = line;
    this.privacyPolicy = privacyPolicy;
    this.progressBar = progressBar;
    this.termsOfService = termsOfService;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root itself rather than the
    // parent; a given parent still supplies layout params. Attachment is done by hand below, so
    // attachToParent set to true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_splash_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashAgreementBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed;
    // falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.agree;
      ConstraintLayout agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.and;
      AppCompatTextView and = ViewBindings.findChildViewById(rootView, id);
      if (and == null) {
        break missingId;
      }

      id = R.id.app_name;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_ly;
      FrameLayout checkBoxLy = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLy == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.hand;
      AppCompatImageView hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      AppCompatTextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // when every child was found.
      return new FragmentSplashAgreementBinding((ConstraintLayout) rootView, agree, and, appName,
          checkBox, checkBoxLy, guide, hand, img, imgBg, line, privacyPolicy, progressBar,
          termsOfService, tips);
    }
    // Example: if only the tips view is absent, id is R.id.tips at the break, getResourceName
    // yields a name of the form package:id/tips, and that string follows the decoded prefix in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
            .concat(missingId));
  }
}
