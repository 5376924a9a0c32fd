/*
 * Binds the ad_native_layout layout, a FrameLayout root with eight named children (two images,
 * three texts, a button and two frame containers), to typed public fields. Callers get a binding
 * from inflate, which builds the tree and passes its root to bind, or from bind on a tree already
 * built. bind resolves the children one by one and constructs the binding only after all eight are
 * found, so no field is ever null. The first missing child aborts with a NullPointerException
 * naming its resource.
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

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class AdNativeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final TextView lIdAdvertiser;

  @NonNull
  public final TextView lIdBody;

  @NonNull
  public final Button lIdButton;

  /**
   * lIdChoiceLy and lIdMediaLy are typed as FrameLayout, so the layout must declare those ids on
   * FrameLayout views for the assignments in bind to succeed.
   */
  @NonNull
  public final FrameLayout lIdChoiceLy;

  @NonNull
  public final ImageView lIdIcon;

  @NonNull
  public final FrameLayout lIdMediaLy;

  @NonNull
  public final TextView lIdTitle;

  private AdNativeLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgAd,
      @NonNull TextView lIdAdvertiser, @NonNull TextView lIdBody, @NonNull Button lIdButton,
      @NonNull FrameLayout lIdChoiceLy, @NonNull ImageView lIdIcon,
      @NonNull FrameLayout lIdMediaLy, @NonNull TextView lIdTitle) {
    this.rootView = rootView;
    this.imgAd = imgAd;
    this.lIdAdvertiser = lIdAdvertiser;
    this.lIdBody = lIdBody;
    this.lIdButton = lIdButton;
    this.lIdChoiceLy = lIdChoiceLy;
    this.lIdIcon = lIdIcon;
    this.lIdMediaLy = lIdMediaLy;
    this.lIdTitle = lIdTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the FrameLayout root itself, then addView attaches it
    // if asked; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ad_native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so a break leaves it on the one that failed; e.g.
      // with l_id_choice_ly missing, the first four views are found, id is R.id.l_id_choice_ly,
      // and the remaining three are never looked up.
      id = R.id.img_ad;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.l_id_advertiser;
      TextView lIdAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (lIdAdvertiser == null) {
        break missingId;
      }

      id = R.id.l_id_body;
      TextView lIdBody = ViewBindings.findChildViewById(rootView, id);
      if (lIdBody == null) {
        break missingId;
      }

      id = R.id.l_id_button;
      Button lIdButton = ViewBindings.findChildViewById(rootView, id);
      if (lIdButton == null) {
        break missingId;
      }

      id = R.id.l_id_choice_ly;
      FrameLayout lIdChoiceLy = ViewBindings.findChildViewById(rootView, id);
      if (lIdChoiceLy == null) {
        break missingId;
      }

      id = R.id.l_id_icon;
      ImageView lIdIcon = ViewBindings.findChildViewById(rootView, id);
      if (lIdIcon == null) {
        break missingId;
      }

      id = R.id.l_id_media_ly;
      FrameLayout lIdMediaLy = ViewBindings.findChildViewById(rootView, id);
      if (lIdMediaLy == null) {
        break missingId;
      }

      id = R.id.l_id_title;
      TextView lIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (lIdTitle == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned views; the root must be a FrameLayout for the
      // cast.
      return new AdNativeLayoutBinding((FrameLayout) rootView, imgAd, lIdAdvertiser, lIdBody,
          lIdButton, lIdChoiceLy, lIdIcon, lIdMediaLy, lIdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
