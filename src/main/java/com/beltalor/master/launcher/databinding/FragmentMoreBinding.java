/*
 * Binds the fragment_more layout: a ConstraintLayout root with a RecyclerView, two texts and a
 * nested ConstraintLayout. inflate produces the tree and passes it to bind, which checks the four
 * child ids in order. bind either returns a binding with all fields set or throws a
 * NullPointerException naming the first id it could not find.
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

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * listOptimize is only located here; setting an adapter or layout manager is left to whoever
   * holds the binding.
   */
  @NonNull
  public final RecyclerView listOptimize;

  @NonNull
  public final AppCompatTextView optimizeTitle;

  @NonNull
  public final ConstraintLayout phoneOptimize;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is this layout's root, which bind needs for its
    // ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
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

  private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listOptimize, @NonNull AppCompatTextView optimizeTitle,
      @NonNull ConstraintLayout phoneOptimize, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.listOptimize = listOptimize;
    this.optimizeTitle = optimizeTitle;
    this.phoneOptimize = phoneOptimize;
    this.title = title;
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return; because id is updated before every
    // lookup, the code after the block knows which view was missing.
    missingId: {
      id = R.id.list_optimize;
      RecyclerView listOptimize = ViewBindings.findChildViewById(rootView, id);
      if (listOptimize == null) {
        break missingId;
      }

      id = R.id.optimize_title;
      AppCompatTextView optimizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (optimizeTitle == null) {
        break missingId;
      }

      id = R.id.phone_optimize;
      ConstraintLayout phoneOptimize = ViewBindings.findChildViewById(rootView, id);
      if (phoneOptimize == null) {
        break missingId;
      }

      // title uses R.id.title, the same id name bound in FragmentMeBinding; each binding searches
      // only its own root, so the two do not clash.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentMoreBinding((ConstraintLayout) rootView, listOptimize, optimizeTitle,
          phoneOptimize, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
