/*
 * Binds the fragment_home layout to typed final fields, so callers can reach each child view
 * without looking it up themselves. Both inflate overloads build the view tree and hand it to
 * bind. bind can also take a tree that was inflated elsewhere. bind looks up every child by id in
 * a fixed order and calls the private constructor only once all thirty-four are found, so a
 * returned binding never holds a null field. If any child is absent, no binding is made and a
 * NullPointerException reports the first id that was not found.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lihang.ShadowLayout;
import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

/**
 * Instances are immutable after construction, and the private constructor means bind is the only
 * way to get one.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and exposed through getRoot. bind casts it
   * to FrameLayout, so a layout whose root is another type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bg1;

  @NonNull
  public final AppCompatImageView bg2;

  @NonNull
  public final ConstraintLayout clWallpaperBoost;

  @NonNull
  public final LottieAnimationView cleanAnimB;

  @NonNull
  public final LottieAnimationView cleanAnimY;

  @NonNull
  public final AppCompatButton cleanBtn;

  @NonNull
  public final AppCompatButton cleanBtnY;

  @NonNull
  public final ShadowLayout cvBattery;

  @NonNull
  public final ShadowLayout cvBooster;

  @NonNull
  public final ShadowLayout cvCpu;

  @NonNull
  public final ShadowLayout cvFile;

  @NonNull
  public final ShadowLayout cvNetworkBoost;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView hodTop;

  @NonNull
  public final AppCompatImageView ivBatter;

  @NonNull
  public final AppCompatImageView ivBooster;

  @NonNull
  public final AppCompatImageView ivCpu;

  @NonNull
  public final AppCompatImageView ivFile;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivNotification;

  /**
   * A Guideline only positions siblings inside a ConstraintLayout and draws nothing, yet bind
   * still treats it as required like every other child.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final LinearLayoutCompat llBattery;

  @NonNull
  public final LinearLayoutCompat llBooster;

  @NonNull
  public final LinearLayoutCompat llCpu;

  @NonNull
  public final LinearLayoutCompat llFile;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView sizeTip;

  @NonNull
  public final AppCompatTextView sizeTopClick;

  @NonNull
  public final AppCompatTextView sizeUnit;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Declared as a plain TextView while most of the other text fields are AppCompatTextView, so the
   * layout may hold any TextView subclass under this id.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWallpaperBoostContent;

  @NonNull
  public final AppCompatTextView tvWallpaperBoostTitle;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView bg1,
      @NonNull AppCompatImageView bg2, @NonNull ConstraintLayout clWallpaperBoost,
      @NonNull LottieAnimationView cleanAnimB, @NonNull LottieAnimationView cleanAnimY,
      @NonNull AppCompatButton cleanBtn, @NonNull AppCompatButton cleanBtnY,
      @NonNull ShadowLayout cvBattery, @NonNull ShadowLayout cvBooster, @NonNull ShadowLayout cvCpu,
      @NonNull ShadowLayout cvFile, @NonNull ShadowLayout cvNetworkBoost,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView hodTop,
      @NonNull AppCompatImageView ivBatter, @NonNull AppCompatImageView ivBooster,
      @NonNull AppCompatImageView ivCpu, @NonNull AppCompatImageView ivFile,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivNotification,
      @NonNull Guideline line, @NonNull LinearLayoutCompat llBattery,
      @NonNull LinearLayoutCompat llBooster, @NonNull LinearLayoutCompat llCpu,
      @NonNull LinearLayoutCompat llFile, @NonNull NestedScrollView nsv,
      @NonNull AppCompatTextView size, @NonNull AppCompatTextView sizeTip,
      @NonNull AppCompatTextView sizeTopClick, @NonNull AppCompatTextView sizeUnit,
      @NonNull AppCompatTextView title, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvWallpaperBoostContent,
      @NonNull AppCompatTextView tvWallpaperBoostTitle) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.clWallpaperBoost = clWallpaperBoost;
    this.cleanAnimB = cleanAnimB;
    this.cleanAnimY = cleanAnimY;
    this.cleanBtn = cleanBtn;
    this.cleanBtnY = cleanBtnY;
    this.cvBattery = cvBattery;
    this.cvBooster = cvBooster;
    this.cvCpu = cvCpu;
    this.cvFile = cvFile;
    this.cvNetworkBoost = cvNetworkBoost;
    this.flContainer = flContainer;
    this.hodTop = hodTop;
    this.ivBatter = ivBatter;
    this.ivBooster = ivBooster;
    this.ivCpu = ivCpu;
    this.ivFile = ivFile;
    this.ivMore = ivMore;
    this.ivNotification = ivNotification;
    this.line = line;
    this.llBattery = llBattery;
    this.llBooster = llBooster;
    this.llCpu = llCpu;
    this.llFile = llFile;
    this.nsv = nsv;
    this.size = size;
    this.sizeTip = sizeTip;
    this.sizeTopClick = sizeTopClick;
    this.sizeUnit = sizeUnit;
    this.title = title;
    this.tvTitle = tvTitle;
    this.tvWallpaperBoostContent = tvWallpaperBoostContent;
    this.tvWallpaperBoostTitle = tvWallpaperBoostTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind, not a copy or a parent, so callers can
    // hand it to a fragment as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater has no ViewGroup to build layout params from, so the root's own
    // layout_width and layout_height attributes are not applied until something adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are created from it. Attaching is set
    // to false because LayoutInflater would then return the parent instead of the inflated root,
    // and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. Adding happens before bind, so a bind failure leaves the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Labeled block: every failed lookup breaks out past the return statement to the exception
    // code below, so only a fully found set of views reaches the constructor.
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id that was not
      // found. For example, if bg1 and bg2 are found but clWallpaperBoost is not, id ends as
      // R.id.clWallpaperBoost.
      id = R.id.bg1;
      // findChildViewById searches the descendants of rootView for the id and returns the match
      // cast to the declared variable type. A view of a different class under this id throws
      // ClassCastException rather than breaking to the error below.
      AppCompatImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      AppCompatImageView bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.clWallpaperBoost;
      ConstraintLayout clWallpaperBoost = ViewBindings.findChildViewById(rootView, id);
      if (clWallpaperBoost == null) {
        break missingId;
      }

      id = R.id.cleanAnimB;
      LottieAnimationView cleanAnimB = ViewBindings.findChildViewById(rootView, id);
      if (cleanAnimB == null) {
        break missingId;
      }

      id = R.id.cleanAnimY;
      LottieAnimationView cleanAnimY = ViewBindings.findChildViewById(rootView, id);
      if (cleanAnimY == null) {
        break missingId;
      }

      id = R.id.cleanBtn;
      AppCompatButton cleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanBtn == null) {
        break missingId;
      }

      id = R.id.cleanBtnY;
      AppCompatButton cleanBtnY = ViewBindings.findChildViewById(rootView, id);
      if (cleanBtnY == null) {
        break missingId;
      }

      id = R.id.cvBattery;
      ShadowLayout cvBattery = ViewBindings.findChildViewById(rootView, id);
      if (cvBattery == null) {
        break missingId;
      }

      id = R.id.cvBooster;
      ShadowLayout cvBooster = ViewBindings.findChildViewById(rootView, id);
      if (cvBooster == null) {
        break missingId;
      }

      id = R.id.cvCpu;
      ShadowLayout cvCpu = ViewBindings.findChildViewById(rootView, id);
      if (cvCpu == null) {
        break missingId;
      }

      id = R.id.cvFile;
      ShadowLayout cvFile = ViewBindings.findChildViewById(rootView, id);
      if (cvFile == null) {
        break missingId;
      }

      id = R.id.cvNetworkBoost;
      ShadowLayout cvNetworkBoost = ViewBindings.findChildViewById(rootView, id);
      if (cvNetworkBoost == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.hodTop;
      AppCompatImageView hodTop = ViewBindings.findChildViewById(rootView, id);
      if (hodTop == null) {
        break missingId;
      }

      id = R.id.ivBatter;
      AppCompatImageView ivBatter = ViewBindings.findChildViewById(rootView, id);
      if (ivBatter == null) {
        break missingId;
      }

      id = R.id.ivBooster;
      AppCompatImageView ivBooster = ViewBindings.findChildViewById(rootView, id);
      if (ivBooster == null) {
        break missingId;
      }

      id = R.id.ivCpu;
      AppCompatImageView ivCpu = ViewBindings.findChildViewById(rootView, id);
      if (ivCpu == null) {
        break missingId;
      }

      id = R.id.ivFile;
      AppCompatImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up the same way as the visible views. A layout that drops the guideline fails here
      // even though nothing is drawn for it.
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBattery;
      LinearLayoutCompat llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.llBooster;
      LinearLayoutCompat llBooster = ViewBindings.findChildViewById(rootView, id);
      if (llBooster == null) {
        break missingId;
      }

      id = R.id.llCpu;
      LinearLayoutCompat llCpu = ViewBindings.findChildViewById(rootView, id);
      if (llCpu == null) {
        break missingId;
      }

      id = R.id.llFile;
      LinearLayoutCompat llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.sizeTip;
      AppCompatTextView sizeTip = ViewBindings.findChildViewById(rootView, id);
      if (sizeTip == null) {
        break missingId;
      }

      id = R.id.sizeTopClick;
      AppCompatTextView sizeTopClick = ViewBindings.findChildViewById(rootView, id);
      if (sizeTopClick == null) {
        break missingId;
      }

      id = R.id.sizeUnit;
      AppCompatTextView sizeUnit = ViewBindings.findChildViewById(rootView, id);
      if (sizeUnit == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Assigned to a TextView variable, so any TextView subclass with this id passes the lookup.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWallpaperBoostContent;
      AppCompatTextView tvWallpaperBoostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperBoostContent == null) {
        break missingId;
      }

      id = R.id.tvWallpaperBoostTitle;
      AppCompatTextView tvWallpaperBoostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperBoostTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned non-null. The cast of rootView to
      // FrameLayout throws ClassCastException if the inflated root is another ViewGroup.
      return new FragmentHomeBinding((FrameLayout) rootView, bg1, bg2, clWallpaperBoost,
          cleanAnimB, cleanAnimY, cleanBtn, cleanBtnY, cvBattery, cvBooster, cvCpu, cvFile,
          cvNetworkBoost, flContainer, hodTop, ivBatter, ivBooster, ivCpu, ivFile, ivMore,
          ivNotification, line, llBattery, llBooster, llCpu, llFile, nsv, size, sizeTip,
          sizeTopClick, sizeUnit, title, tvTitle, tvWallpaperBoostContent,
          tvWallpaperBoostTitle);
    }
    // getResourceName returns the full package:type/entry form of the id that stopped the block,
    // for example the entry clWallpaperBoost under the id type.
    String resourceName = rootView.getResources().getResourceName(id);
    // The exception message always ends with the resource name, so the log shows which child the
    // layout lacks.
    String missingId = StringDecoder.decode("", "")
                .concat(resourceName);
    // Thrown instead of returning null, so callers never receive a partially filled binding.
    throw new NullPointerException(missingId);
  }
}
