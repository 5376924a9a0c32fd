/*
 * Holds typed references to the named views of the fragment_me layout: four ConstraintLayout card
 * views, and for each an ic image, a T text and a Go image with a matching name, plus an icon and
 * the days and title texts. bind walks all nineteen child ids in declaration order and builds the
 * binding only when each is found, so the fields of any instance are set. inflate simply creates
 * the tree and delegates to bind. The root is exposed through getRoot and is the view bind
 * received.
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

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root view handed to bind and returned by getRoot; the typed fields below are views found
   * within it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aboutGo;

  @NonNull
  public final AppCompatTextView aboutT;

  /**
   * The card fields are ConstraintLayouts, so changing their container type in the layout makes
   * bind fail with ClassCastException rather than a missing-id error.
   */
  @NonNull
  public final ConstraintLayout cardAbout;

  @NonNull
  public final ConstraintLayout cardPrivacyPolicy;

  @NonNull
  public final ConstraintLayout cardSettings;

  @NonNull
  public final ConstraintLayout cardTermsOfService;

  /**
   * days and title are bound like the rest; bind does not set their text or any other content.
   */
  @NonNull
  public final AppCompatTextView days;

  @NonNull
  public final AppCompatImageView icAbout;

  @NonNull
  public final AppCompatImageView icPrivacyPolicy;

  @NonNull
  public final AppCompatImageView icSettings;

  @NonNull
  public final AppCompatImageView icTermsOfService;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView privacyPolicyGo;

  @NonNull
  public final AppCompatTextView privacyPolicyT;

  @NonNull
  public final AppCompatImageView settingsGo;

  @NonNull
  public final AppCompatTextView settingsT;

  @NonNull
  public final AppCompatImageView termsOfServiceGo;

  @NonNull
  public final AppCompatTextView termsOfServiceT;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: with no parent there are no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value at the fragment_me root; addView
    // then attaches it only if asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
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

  /**
   * Private, so bind is the only way to obtain an instance; it stores the references as given
   * without checking them and relies on bind's lookups.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView aboutGo,
      @NonNull AppCompatTextView aboutT, @NonNull ConstraintLayout cardAbout,
      @NonNull ConstraintLayout cardPrivacyPolicy, @NonNull ConstraintLayout cardSettings,
      @NonNull ConstraintLayout cardTermsOfService, @NonNull AppCompatTextView days,
      @NonNull AppCompatImageView icAbout, @NonNull AppCompatImageView icPrivacyPolicy,
      @NonNull AppCompatImageView icSettings, @NonNull AppCompatImageView icTermsOfService,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView privacyPolicyGo,
      @NonNull AppCompatTextView privacyPolicyT, @NonNull AppCompatImageView settingsGo,
      @NonNull AppCompatTextView settingsT, @NonNull AppCompatImageView termsOfServiceGo,
      @NonNull AppCompatTextView termsOfServiceT, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.aboutGo = aboutGo;
    this.aboutT = aboutT;
    this.cardAbout = cardAbout;
    this.cardPrivacyPolicy = cardPrivacyPolicy;
    this.cardSettings = cardSettings;
    this.cardTermsOfService = cardTermsOfService;
    this.days = days;
    this.icAbout = icAbout;
    this.icPrivacyPolicy = icPrivacyPolicy;
    this.icSettings = icSettings;
    this.icTermsOfService = icTermsOfService;
    this.icon = icon;
    this.privacyPolicyGo = privacyPolicyGo;
    this.privacyPolicyT = privacyPolicyT;
    this.settingsGo = settingsGo;
    this.settingsT = settingsT;
    this.termsOfServiceGo = termsOfServiceGo;
    this.termsOfServiceT = termsOfServiceT;
    this.title = title;
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order and stop at the first miss; id is reassigned before
    // each, so it names the lookup that failed.
    missingId: {
      id = R.id.about_go;
      AppCompatImageView aboutGo = ViewBindings.findChildViewById(rootView, id);
      if (aboutGo == null) {
        break missingId;
      }

      id = R.id.about_t;
      AppCompatTextView aboutT = ViewBindings.findChildViewById(rootView, id);
      if (aboutT == null) {
        break missingId;
      }

      id = R.id.card_about;
      ConstraintLayout cardAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardAbout == null) {
        break missingId;
      }

      id = R.id.card_privacy_policy;
      ConstraintLayout cardPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cardPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.card_settings;
      ConstraintLayout cardSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardSettings == null) {
        break missingId;
      }

      id = R.id.card_terms_of_service;
      ConstraintLayout cardTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (cardTermsOfService == null) {
        break missingId;
      }

      id = R.id.days;
      AppCompatTextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.ic_about;
      AppCompatImageView icAbout = ViewBindings.findChildViewById(rootView, id);
      if (icAbout == null) {
        break missingId;
      }

      id = R.id.ic_privacy_policy;
      AppCompatImageView icPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (icPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ic_settings;
      AppCompatImageView icSettings = ViewBindings.findChildViewById(rootView, id);
      if (icSettings == null) {
        break missingId;
      }

      id = R.id.ic_terms_of_service;
      AppCompatImageView icTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (icTermsOfService == null) {
        break missingId;
      }

      // icon is looked up by R.id.icon, separate from the four ic_ ids above; both kinds must
      // exist for binding to succeed.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.privacy_policy_go;
      AppCompatImageView privacyPolicyGo = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyGo == null) {
        break missingId;
      }

      id = R.id.privacy_policy_t;
      AppCompatTextView privacyPolicyT = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyT == null) {
        break missingId;
      }

      id = R.id.settings_go;
      AppCompatImageView settingsGo = ViewBindings.findChildViewById(rootView, id);
      if (settingsGo == null) {
        break missingId;
      }

      id = R.id.settings_t;
      AppCompatTextView settingsT = ViewBindings.findChildViewById(rootView, id);
      if (settingsT == null) {
        break missingId;
      }

      id = R.id.terms_of_service_go;
      AppCompatImageView termsOfServiceGo = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceGo == null) {
        break missingId;
      }

      id = R.id.terms_of_service_t;
      AppCompatTextView termsOfServiceT = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceT == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the argument order must match the
      // constructor's parameter order, since neighbouring parameters share types and a swap would
      // still compile.
      return new FragmentMeBinding((ConstraintLayout) rootView, aboutGo, aboutT, cardAbout,
          cardPrivacyPolicy, cardSettings, cardTermsOfService, days, icAbout, icPrivacyPolicy,
          icSettings, icTermsOfService, icon, privacyPolicyGo, privacyPolicyT, settingsGo, settingsT,
          termsOfServiceGo, termsOfServiceT, title);
    }
    // Error path: the numeric id is turned back into its resource name so the message says which
    // view the layout lacks, e.g. the name of R.id.title when every other view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
