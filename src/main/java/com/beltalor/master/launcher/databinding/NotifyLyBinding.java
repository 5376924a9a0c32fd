/*
 * Wraps the view tree of layout R.layout.x0 and exposes its six tile groups as typed fields:
 * battery, boost, clean, cpu, lamp and security. Each group is a RelativeLayout with an icon
 * ImageView and a TextView, and every group except boost also has a point ImageView. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up all 24 child views in a fixed
 * order and then builds the binding, or it throws an exception naming the first id it could not
 * find. The private constructor sets every field once, so a binding always refers to the views of
 * a single inflated tree.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class NotifyLyBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts the supplied view to LinearLayout only
   * after all 24 lookups succeed, so a root of another type fails at that point with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout battery;

  @NonNull
  public final ImageView batteryIv;

  @NonNull
  public final ImageView batteryPoint;

  @NonNull
  public final TextView batteryTv;

  /**
   * The boost group has no point view, unlike the other five groups, so code that walks the groups
   * the same way must treat boost separately.
   */
  @NonNull
  public final RelativeLayout boost;

  @NonNull
  public final ImageView boostIv;

  @NonNull
  public final TextView boostTv;

  @NonNull
  public final RelativeLayout clean;

  @NonNull
  public final ImageView cleanIv;

  @NonNull
  public final ImageView cleanPoint;

  @NonNull
  public final TextView cleanTv;

  @NonNull
  public final RelativeLayout cpu;

  @NonNull
  public final ImageView cpuIv;

  @NonNull
  public final ImageView cpuPoint;

  @NonNull
  public final TextView cpuTv;

  @NonNull
  public final RelativeLayout lamp;

  @NonNull
  public final ImageView lampIv;

  @NonNull
  public final ImageView lampPoint;

  @NonNull
  public final TextView lampTv;

  @NonNull
  public final RelativeLayout security;

  @NonNull
  public final ImageView securityIv;

  @NonNull
  public final ImageView securityPoint;

  @NonNull
  public final TextView securityTv;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null before calling it.
   */
  private NotifyLyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout battery,
      @NonNull ImageView batteryIv, @NonNull ImageView batteryPoint, @NonNull TextView batteryTv,
      @NonNull RelativeLayout boost, @NonNull ImageView boostIv, @NonNull TextView boostTv,
      @NonNull RelativeLayout clean, @NonNull ImageView cleanIv, @NonNull ImageView cleanPoint,
      @NonNull TextView cleanTv, @NonNull RelativeLayout cpu, @NonNull ImageView cpuIv,
      @NonNull ImageView cpuPoint, @NonNull TextView cpuTv, @NonNull RelativeLayout lamp,
      @NonNull ImageView lampIv, @NonNull ImageView lampPoint, @NonNull TextView lampTv,
      @NonNull RelativeLayout security, @NonNull ImageView securityIv,
      @NonNull ImageView securityPoint, @NonNull TextView securityTv) {
    this.rootView = rootView;
    this.battery = battery;
    this.batteryIv = batteryIv;
    this.batteryPoint = batteryPoint;
    this.batteryTv = batteryTv;
    this.boost = boost;
    this.boostIv = boostIv;
    this.boostTv = boostTv;
    this.clean = clean;
    this.cleanIv = cleanIv;
    this.cleanPoint = cleanPoint;
    this.cleanTv = cleanTv;
    this.cpu = cpu;
    this.cpuIv = cpuIv;
    this.cpuPoint = cpuPoint;
    this.cpuTv = cpuTv;
    this.lamp = lamp;
    this.lampIv = lampIv;
    this.lampPoint = lampPoint;
    this.lampTv = lampTv;
    this.security = security;
    this.securityIv = securityIv;
    this.securityPoint = securityPoint;
    this.securityTv = securityTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Because no parent is passed, the root's layout_ attributes get no parent to build LayoutParams
   * from. Use the three-argument overload when the view will be placed in a known container.
   */
  @NonNull
  public static NotifyLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyLyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so LayoutParams are built for it. Attach is false so the call
    // returns the inflated root rather than the parent. Attaching is done by hand on the next
    // lines, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.x0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyLyBinding bind(@NonNull View rootView) {
    // Holds the id looked up most recently, so when a lookup fails the error path names that id
    // and not some other one.
    int id;
    // Any null lookup breaks out of this block past the return and into the throw. Lookups stop at
    // the first miss. For example, if batteryIv is absent, id is still R.id.v at the break, and
    // the later ids are never tried.
    missingId: {
      id = R.id.u;
      RelativeLayout battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.v;
      ImageView batteryIv = ViewBindings.findChildViewById(rootView, id);
      if (batteryIv == null) {
        break missingId;
      }

      id = R.id.w;
      ImageView batteryPoint = ViewBindings.findChildViewById(rootView, id);
      if (batteryPoint == null) {
        break missingId;
      }

      id = R.id.x;
      TextView batteryTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryTv == null) {
        break missingId;
      }

      id = R.id.C;
      RelativeLayout boost = ViewBindings.findChildViewById(rootView, id);
      if (boost == null) {
        break missingId;
      }

      id = R.id.E;
      ImageView boostIv = ViewBindings.findChildViewById(rootView, id);
      if (boostIv == null) {
        break missingId;
      }

      id = R.id.G;
      TextView boostTv = ViewBindings.findChildViewById(rootView, id);
      if (boostTv == null) {
        break missingId;
      }

      id = R.id.l0;
      RelativeLayout clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.q0;
      ImageView cleanIv = ViewBindings.findChildViewById(rootView, id);
      if (cleanIv == null) {
        break missingId;
      }

      id = R.id.r0;
      ImageView cleanPoint = ViewBindings.findChildViewById(rootView, id);
      if (cleanPoint == null) {
        break missingId;
      }

      id = R.id.s0;
      TextView cleanTv = ViewBindings.findChildViewById(rootView, id);
      if (cleanTv == null) {
        break missingId;
      }

      id = R.id.v0;
      RelativeLayout cpu = ViewBindings.findChildViewById(rootView, id);
      if (cpu == null) {
        break missingId;
      }

      id = R.id.w0;
      ImageView cpuIv = ViewBindings.findChildViewById(rootView, id);
      if (cpuIv == null) {
        break missingId;
      }

      id = R.id.x0;
      ImageView cpuPoint = ViewBindings.findChildViewById(rootView, id);
      if (cpuPoint == null) {
        break missingId;
      }

      id = R.id.y0;
      TextView cpuTv = ViewBindings.findChildViewById(rootView, id);
      if (cpuTv == null) {
        break missingId;
      }

      id = R.id.f2;
      RelativeLayout lamp = ViewBindings.findChildViewById(rootView, id);
      if (lamp == null) {
        break missingId;
      }

      id = R.id.g2;
      ImageView lampIv = ViewBindings.findChildViewById(rootView, id);
      if (lampIv == null) {
        break missingId;
      }

      id = R.id.h2;
      ImageView lampPoint = ViewBindings.findChildViewById(rootView, id);
      if (lampPoint == null) {
        break missingId;
      }

      id = R.id.i2;
      TextView lampTv = ViewBindings.findChildViewById(rootView, id);
      if (lampTv == null) {
        break missingId;
      }

      id = R.id.j3;
      RelativeLayout security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }

      id = R.id.k3;
      ImageView securityIv = ViewBindings.findChildViewById(rootView, id);
      if (securityIv == null) {
        break missingId;
      }

      id = R.id.l3;
      ImageView securityPoint = ViewBindings.findChildViewById(rootView, id);
      if (securityPoint == null) {
        break missingId;
      }

      id = R.id.m3;
      TextView securityTv = ViewBindings.findChildViewById(rootView, id);
      if (securityTv == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned a view. The order of arguments must match the
      // constructor's parameter list exactly, because many of the parameters have the same type.
      return new NotifyLyBinding((LinearLayout) rootView, battery, batteryIv, batteryPoint,
          batteryTv, boost, boostIv, boostTv, clean, cleanIv, cleanPoint, cleanTv, cpu, cpuIv,
          cpuPoint, cpuTv, lamp, lampIv, lampPoint, lampTv, security, securityIv, securityPoint,
          securityTv);
    }
    // Turns the failing numeric id into its full resource name for the message. Resources throws
    // NotFoundException if the id is not known to it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringDecoder.decode followed by the resource name of the
    // missing view.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
