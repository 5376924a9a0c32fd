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
public final class DialogStopBinding implements ViewBinding {
  

private final  FrameLayout rootView;

    /** Binding for the constraint layout background container. */
    public final  ConstraintLayout bg;

    /** Binding for the "Keep Going" view. */
    public final  TextView keepGoing;

    /** Binding for the "Stop" view. */
    public final  TextView stop;

    /** Binding for the title text. */
    public final  TextView title;

@Override
    public  FrameLayout getRoot() {
        return rootView;
    }

  private DialogStopBinding( @NonNull FrameLayout rootView,  @NonNull ConstraintLayout bg,
       @NonNull TextView keepGoing,  @NonNull TextView stop,  @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.keepGoing = keepGoing;
    this.stop = stop;
    this.title = title;
  }

  /**
   * Inflates the binding from a LayoutInflater without a parent.
   */
public static  DialogStopBinding inflate( @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the binding from LayoutInflater and parent ViewGroup.
   */
public static  DialogStopBinding inflate( @NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an existing root view.
   */
public static  DialogStopBinding bind( @NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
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

      return new DialogStopBinding((FrameLayout) rootView, bg, keepGoing, stop, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

}
