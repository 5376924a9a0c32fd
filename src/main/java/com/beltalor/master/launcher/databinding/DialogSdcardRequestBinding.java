/*
 * Provides typed handles to the views of a storage-request dialog layout. Either inflate overload
 * produces the root and passes it to bind, which looks up five children by id: a background
 * container, a button, an image and two text views. It throws on the first absent one; only when
 * all are found does it cast the root to FrameLayout and build the binding.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class DialogSdcardRequestBinding implements ViewBinding {
  /**
   * Root view of the layout, which getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Private, so each instance comes from bind with all five children verified non-null.
   */
  private DialogSdcardRequestBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull AppCompatButton button,
      @NonNull AppCompatImageView img, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.button = button;
    this.img = img;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSdcardRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's declared layout parameters are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSdcardRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching builds layout params for it while keeping the
    // root as the return value. The addView below needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSdcardRequestBinding bind(@NonNull View rootView) {
    // Records which id failed so the code after the labeled block can report it.
    int id;
    missingId: {
      // Checks run in field order, and the first missing view is the one reported.
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, R.id.y);
      if (bg == null) {
        id = R.id.y;
        break missingId;
      }
      AppCompatButton button = ViewBindings.findChildViewById(rootView, R.id.N);
      if (button == null) {
        id = R.id.N;
        break missingId;
      }
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, R.id.r1);
      if (img == null) {
        id = R.id.r1;
        break missingId;
      }
      TextView text = ViewBindings.findChildViewById(rootView, R.id.Y3);
      if (text == null) {
        id = R.id.Y3;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.h4);
      if (title == null) {
        id = R.id.h4;
        break missingId;
      }
      // Success returns inside the block, so the throw after it runs only on a failed lookup.
      return new DialogSdcardRequestBinding((FrameLayout) rootView, bg, button, img, text, title);
    }
    // Maps the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
