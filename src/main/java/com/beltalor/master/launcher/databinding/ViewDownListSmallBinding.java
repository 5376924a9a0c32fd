/*
 * Wraps layout R.layout.A0, a ConstraintLayout holding bg, line, list, topLine and toptile.
 * Compared with ViewDownListBinding it adds the line view and the toptile text view, and it shares
 * the ids for bg, list and topLine. The inflate overloads hand the new root to bind, which checks
 * the five ids in order and throws with the name of the first one that is absent.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class ViewDownListSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bg;

  /**
   * Like topLine, this is a plain View, found by the id R.id.l2 that only this binding uses.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View topLine;

  /**
   * A second AppCompatTextView besides bg, found by R.id.o4.
   */
  @NonNull
  public final AppCompatTextView toptile;

  private ViewDownListSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bg, @NonNull View line, @NonNull RecyclerView list,
      @NonNull View topLine, @NonNull AppCompatTextView toptile) {
    this.rootView = rootView;
    this.bg = bg;
    this.line = line;
    this.list = list;
    this.topLine = topLine;
    this.toptile = toptile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownListSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownListSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only. Attaching happens separately, so bind gets the
    // inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.A0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownListSmallBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order bg, line, list, topLine, toptile, and the first null breaks to
    // the throw. For example, if line is missing, id is R.id.l2 and the last three views are never
    // searched for.
    missingId: {
      id = R.id.y;
      AppCompatTextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.l2;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.o2;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.k4;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.o4;
      AppCompatTextView toptile = ViewBindings.findChildViewById(rootView, id);
      if (toptile == null) {
        break missingId;
      }

      // The five found views are passed in constructor order. The root cast fails if the layout's
      // root is not a ConstraintLayout.
      return new ViewDownListSmallBinding((ConstraintLayout) rootView, bg, line, list, topLine,
          toptile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringDecoder.decode followed by the resource name of the view
    // that failed.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
