/*
 * Holds typed references to the eleven child views of the fragment_finish_permission layout
 * together with its ConstraintLayout root. Here the view bound as list is a NestedScrollView. Both
 * inflate overloads inflate the layout without attaching it during inflation, optionally add it to
 * a parent, and then call bind. bind resolves the ids one after another into locals. It passes
 * them to the private constructor only when none is null, and otherwise throws a
 * NullPointerException whose message ends with the resource name of the first id not found.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class FragmentFinishPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final AppCompatImageView iconFinish;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final NestedScrollView list;

  @NonNull
  public final AppCompatTextView t1;

  @NonNull
  public final AppCompatTextView t2;

  @NonNull
  public final AppCompatTextView t3;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, so every argument has passed its null check before the fields are
   * assigned.
   */
  private FragmentFinishPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatTextView button,
      @NonNull AppCompatImageView iconFinish, @NonNull AppCompatImageView img,
      @NonNull NestedScrollView list, @NonNull AppCompatTextView t1, @NonNull AppCompatTextView t2,
      @NonNull AppCompatTextView t3, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.iconFinish = iconFinish;
    this.img = img;
    this.list = list;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params because attachToRoot is false. The result
    // is therefore the layout root, never parent.
    View root = inflater.inflate(R.layout.fragment_finish_permission, parent, false);
    // A true attachToParent adds root as the last child of parent, which has to be non-null in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishPermissionBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the failed view. For
      // example, a missing t2 leaves id equal to R.id.t2 for the error message.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon_finish;
      AppCompatImageView iconFinish = ViewBindings.findChildViewById(rootView, id);
      if (iconFinish == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.list;
      // Typed as NestedScrollView, so a list id bound to another view class fails with
      // ClassCastException from the inferred cast rather than the missing-id error.
      NestedScrollView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.t1;
      AppCompatTextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      AppCompatTextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      AppCompatTextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return non-null. The cast requires the root itself to
      // be a ConstraintLayout.
      return new FragmentFinishPermissionBinding((ConstraintLayout) rootView, back, button,
          iconFinish, img, list, t1, t2, t3, text1, text2, title);
    }
    // Resolves the failing id to its package:type/entry name, and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is a decoded prefix followed by that resource name, so the log shows
    // which view the layout lacks.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
