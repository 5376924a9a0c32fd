/*
 * Binds the fragment_jun_clean_anim layout, whose root is a ConstraintLayout, to three required
 * child fields. inflate builds the tree and passes it to bind. bind finds each child by id and
 * throws a NullPointerException naming the first one missing.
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

import com.airbnb.lottie.LottieAnimationView;
import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class FragmentJunCleanAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, and only after all three views were found.
   */
  private FragmentJunCleanAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull AppCompatImageView back,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.anim = anim;
    this.back = back;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJunCleanAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJunCleanAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done by hand below so that the
    // root, not the parent, reaches bind, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_jun_clean_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJunCleanAnimBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id holds the current lookup's id, so a break leaves it naming the missing view. Lookups
      // run in the order anim, back, title.
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentJunCleanAnimBinding((ConstraintLayout) rootView, anim, back, title);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the first missing id.
    String missingId = StringDecoder.decode("", "")
                .concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
