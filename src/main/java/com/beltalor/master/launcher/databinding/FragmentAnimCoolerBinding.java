/*
 * Binds the fragment_anim_cooler layout to typed view references. inflate builds the view tree
 * from the layout resource, adds it to a parent if asked, and passes the root to bind. bind looks
 * up ten child views by id and stores them, with the root, in one holder whose fields never
 * change. If any child is absent, bind throws a NullPointerException that names the first missing
 * id, so a binding with an empty field is never returned. Callers reach the views through the
 * public final fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

/**
 * Holds the layout root and ten children. The only constructor is private and sets every field
 * once, so instances come only from bind or from inflate, which calls bind.
 */
public final class FragmentAnimCoolerBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final LottieAnimationView anim;

   @NonNull
   public final LottieAnimationView animBg;

   @NonNull
   public final AppCompatImageView back;

   @NonNull
   public final AppCompatImageView snow1;

   @NonNull
   public final AppCompatImageView snow2;

   @NonNull
   public final AppCompatImageView snow3;

   @NonNull
   public final AppCompatImageView snow4;

   @NonNull
   public final AppCompatImageView snow5;

   @NonNull
   public final AppCompatImageView snow6;

   @NonNull
   public final AppCompatTextView title;

   @NonNull
   public static FragmentAnimCoolerBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes no parent and no attachment, so the root comes back detached. The caller must add
      // getRoot() to a container itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentAnimCoolerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
           boolean attachToParent) {
      // attachToRoot is always false here, so inflate returns the layout root rather than the
      // parent. When parent is non-null it still supplies the layout params.
      View root = inflater.inflate(R.layout.fragment_anim_cooler, parent, false);
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true; otherwise this call throws
         // before bind runs.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   private FragmentAnimCoolerBinding(@NonNull ConstraintLayout rootView,
           @NonNull LottieAnimationView anim, @NonNull LottieAnimationView animBg,
           @NonNull AppCompatImageView back, @NonNull AppCompatImageView snow1,
           @NonNull AppCompatImageView snow2, @NonNull AppCompatImageView snow3,
           @NonNull AppCompatImageView snow4, @NonNull AppCompatImageView snow5,
           @NonNull AppCompatImageView snow6, @NonNull AppCompatTextView title) {
      this.rootView = rootView;
      this.anim = anim;
      this.animBg = animBg;
      this.back = back;
      this.snow1 = snow1;
      this.snow2 = snow2;
      this.snow3 = snow3;
      this.snow4 = snow4;
      this.snow5 = snow5;
      this.snow6 = snow6;
      this.title = title;
   }

   @NonNull
   public static FragmentAnimCoolerBinding bind(@NonNull View rootView) {
      // Leaves the block with id set to the first view that is missing.
      int id;
      missingId: {
         // Lookups run in field order and stop at the first null. If snow3 and title were both
         // absent, id would still hold R.id.snow3 when the block exits, and only snow3 would be
         // reported.
         id = R.id.anim;
         LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
         if (anim == null) {
            break missingId;
         }

         id = R.id.anim_bg;
         LottieAnimationView animBg = ViewBindings.findChildViewById(rootView, id);
         if (animBg == null) {
            break missingId;
         }

         id = R.id.back;
         AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
         if (back == null) {
            break missingId;
         }

         id = R.id.snow1;
         AppCompatImageView snow1 = ViewBindings.findChildViewById(rootView, id);
         if (snow1 == null) {
            break missingId;
         }

         id = R.id.snow2;
         AppCompatImageView snow2 = ViewBindings.findChildViewById(rootView, id);
         if (snow2 == null) {
            break missingId;
         }

         id = R.id.snow3;
         AppCompatImageView snow3 = ViewBindings.findChildViewById(rootView, id);
         if (snow3 == null) {
            break missingId;
         }

         id = R.id.snow4;
         AppCompatImageView snow4 = ViewBindings.findChildViewById(rootView, id);
         if (snow4 == null) {
            break missingId;
         }

         id = R.id.snow5;
         AppCompatImageView snow5 = ViewBindings.findChildViewById(rootView, id);
         if (snow5 == null) {
            break missingId;
         }

         id = R.id.snow6;
         AppCompatImageView snow6 = ViewBindings.findChildViewById(rootView, id);
         if (snow6 == null) {
            break missingId;
         }

         id = R.id.title;
         AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
         if (title == null) {
            break missingId;
         }

         // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
         // ClassCastException here, even after every child was found.
         return new FragmentAnimCoolerBinding((ConstraintLayout) rootView, anim, animBg, back, snow1,
                 snow2, snow3, snow4, snow5, snow6, title);
      }
      // Turns the numeric id back into its full resource name for the error message.
      // getResourceName throws Resources.NotFoundException if these resources do not know the id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "")
              .concat(missingId));
   }
}
