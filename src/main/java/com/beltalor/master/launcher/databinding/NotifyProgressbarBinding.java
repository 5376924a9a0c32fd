/*
 * Wraps layout R.layout.y0, whose FrameLayout root holds an ImageView, a CircularProgressView and
 * a TextView. The inflate overloads build the tree and hand it to bind, which looks up the three
 * children in order and throws with the name of the first missing id.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.notify.CircularProgressView;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class NotifyProgressbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageProgressBar;

  @NonNull
  public final CircularProgressView notifyProgressBar;

  @NonNull
  public final TextView notifyProgressTv;

  private NotifyProgressbarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageProgressBar, @NonNull CircularProgressView notifyProgressBar,
      @NonNull TextView notifyProgressTv) {
    this.rootView = rootView;
    this.imageProgressBar = imageProgressBar;
    this.notifyProgressBar = notifyProgressBar;
    this.notifyProgressTv = notifyProgressTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attachment is left to the next lines so that bind
    // receives the inflated root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyProgressbarBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the throw below, with id still set to the lookup that failed.
    // For example, if R.id.P2 is absent, the message names it and R.id.Q2 is never looked up.
    missingId: {
      id = R.id.q1;
      ImageView imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.P2;
      // The found view is assigned to CircularProgressView by the generic return type of
      // findChildViewById. A view with this id but of another type fails with ClassCastException
      // instead of taking the null path.
      CircularProgressView notifyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (notifyProgressBar == null) {
        break missingId;
      }

      id = R.id.Q2;
      TextView notifyProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyProgressTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after all three lookups have
      // succeeded.
      return new NotifyProgressbarBinding((FrameLayout) rootView, imageProgressBar,
          notifyProgressBar, notifyProgressTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringDecoder.decode followed by the resource name of the
    // missing child.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
