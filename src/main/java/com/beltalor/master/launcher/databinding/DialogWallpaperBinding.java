/*
 * Holds typed references to the views of one inflated dialog layout: a background ConstraintLayout
 * plus keep-going, stop and title text views under a FrameLayout root. Both inflate overloads hand
 * their view to bind, which resolves each child by id in a fixed order. It builds the instance
 * only once all four are found; otherwise it throws, naming the first id that failed. The fields
 * are final and set once, so a binding describes only the views it was built from.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

/**
 * Binds to the root layout using {@link #bind(View)} and exposes the resolved views as public final
 * fields for direct access.
 */
public final class DialogWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** Binding for the background container. */
  @NonNull
  public final ConstraintLayout bg;

  /** Binding for the "Keep Going" view. */
  @NonNull
  public final TextView keepGoing;

  /** Binding for the "Stop" view. */
  @NonNull
  public final TextView stop;

  /** Binding for the dialog title. */
  @NonNull
  public final TextView title;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private DialogWallpaperBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bg,
                                 @NonNull TextView keepGoing, @NonNull TextView stop, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.keepGoing = keepGoing;
    this.stop = stop;
    this.title = title;
  }

  @NonNull
  public static DialogWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallpaperBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, which is what bind needs; parent still supplies layout params, and the view is added
    // to it afterwards only when requested.
    View root = inflater.inflate(R.layout.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallpaperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any break leaves id holding the lookup that failed, e.g. a found bg but a missing keep-going
    // view leaves R.id.X1, whose resource name goes into the exception.
    missingId: {
      id = R.id.y;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.X1;
      TextView keepGoing = ViewBindings.findChildViewById(rootView, id);
      if (keepGoing == null) {
        break missingId;
      }

      id = R.id.P3;
      TextView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.h4;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type raises
      // ClassCastException here.
      return new DialogWallpaperBinding((FrameLayout) rootView, bg, keepGoing, stop, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
