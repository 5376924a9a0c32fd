/*
 * Binds the floating_header_content layout, whose views are inflated straight into a
 * caller-supplied parent, so the binding's root is that parent rather than a view from the layout.
 * It exposes the AppsDividerView and PredictionRowView found under it by id.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.launcher3.R;
import com.android.launcher3.appprediction.AppsDividerView;
import com.android.launcher3.appprediction.PredictionRowView;

public final class FloatingHeaderContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppsDividerView appsDividerView;

  @NonNull
  public final PredictionRowView predictionRow;

  private FloatingHeaderContentBinding(@NonNull View rootView,
      @NonNull AppsDividerView appsDividerView, @NonNull PredictionRowView predictionRow) {
    this.rootView = rootView;
    this.appsDividerView = appsDividerView;
    this.predictionRow = predictionRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, because the layout needs a container to inflate into.
   */
  @NonNull
  public static FloatingHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, so bind then searches
    // parent and roots the binding at parent itself.
    inflater.inflate(R.layout.floating_header_content, parent);
    return bind(parent);
  }

  @NonNull
  public static FloatingHeaderContentBinding bind(@NonNull View rootView) {
    int id;
    // If apps_divider_view or prediction_row is absent, id holds the first missing one when the
    // block is left, and its resource name goes into the exception.
    missingId: {
      id = R.id.apps_divider_view;
      AppsDividerView appsDividerView = ViewBindings.findChildViewById(rootView, id);
      if (appsDividerView == null) {
        break missingId;
      }

      id = R.id.prediction_row;
      PredictionRowView predictionRow = ViewBindings.findChildViewById(rootView, id);
      if (predictionRow == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View containing both children is accepted.
      return new FloatingHeaderContentBinding(rootView, appsDividerView, predictionRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
