/*
 * Wraps layout R.layout.B0, a ConstraintLayout whose only bound child is the text view
 * textListContent. bind checks that one id and either returns the binding or throws with the id's
 * resource name.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class ViewListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textListContent;

  private ViewListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textListContent) {
    this.rootView = rootView;
    this.textListContent = textListContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams but is not attached to here, so the inflated root is what
    // reaches bind. Attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.B0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only happen for R.id.e4, so the message always names
    // that id.
    missingId: {
      id = R.id.e4;
      AppCompatTextView textListContent = ViewBindings.findChildViewById(rootView, id);
      if (textListContent == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ViewListEmptyBinding((ConstraintLayout) rootView, textListContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringDecoder.decode followed by the resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
