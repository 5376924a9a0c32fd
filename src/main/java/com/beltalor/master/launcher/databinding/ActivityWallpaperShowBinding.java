/*
 * Binds the activity_wallpaper_show layout, whose LinearLayout root holds one ImageView, to a
 * typed field; inflate builds the tree and hands its root to bind, which constructs the binding
 * only when that image view is found and otherwise throws a NullPointerException naming the
 * missing resource.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class ActivityWallpaperShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wallpaperBackImg;

  private ActivityWallpaperShowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView wallpaperBackImg) {
    this.rootView = rootView;
    this.wallpaperBackImg = wallpaperBackImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_wallpaper_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperShowBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.wallpaper_back_img;
      ImageView wallpaperBackImg = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperBackImg == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException
      // here.
      return new ActivityWallpaperShowBinding((LinearLayout) rootView, wallpaperBackImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
