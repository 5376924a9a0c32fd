/*
 * Binds the fragment_app_scan layout to eleven typed child views plus the root. inflate creates
 * the tree and always routes it through bind. bind resolves each child by id in a fixed order and
 * builds the holder only when all eleven are found. textLy is a ConstraintLayout looked up like
 * any other child, and the binding exposes it as a flat field beside the views around it. A
 * missing id ends in a NullPointerException carrying that id's resource name.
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

public final class FragmentAppScanBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final LottieAnimationView anim;

   /**
    * The type of each field fixes what the layout must declare under that id. For example, button
    * is an AppCompatTextView, so a view of an unrelated class under R.id.button fails the
    * assignment in bind with ClassCastException.
    */
   @NonNull
   public final AppCompatImageView back;

   @NonNull
   public final AppCompatTextView button;

   @NonNull
   public final AppCompatImageView img;

   @NonNull
   public final AppCompatTextView text1;

   @NonNull
   public final AppCompatTextView text2;

   @NonNull
   public final AppCompatTextView text3;

   @NonNull
   public final AppCompatTextView text4;

   @NonNull
   public final AppCompatTextView text5;

   @NonNull
   public final ConstraintLayout textLy;

   @NonNull
   public final AppCompatTextView title;

   @NonNull
   public static FragmentAppScanBinding inflate(@NonNull LayoutInflater inflater) {
      // Returns a detached root; nothing is added to a view hierarchy.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentAppScanBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false keeps the returned View as the layout root, which bind
      // then casts. Passing parent still lets its layout params apply.
      View root = inflater.inflate(R.layout.fragment_app_scan, parent, false);
      if (attachToParent) {
         // Dereferences parent, so attachToParent true with a null parent throws here.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   private FragmentAppScanBinding(@NonNull ConstraintLayout rootView,
           @NonNull LottieAnimationView anim, @NonNull AppCompatImageView back,
           @NonNull AppCompatTextView button, @NonNull AppCompatImageView img,
           @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
           @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
           @NonNull AppCompatTextView text5, @NonNull ConstraintLayout textLy,
           @NonNull AppCompatTextView title) {
      this.rootView = rootView;
      this.anim = anim;
      this.back = back;
      this.button = button;
      this.img = img;
      this.text1 = text1;
      this.text2 = text2;
      this.text3 = text3;
      this.text4 = text4;
      this.text5 = text5;
      this.textLy = textLy;
      this.title = title;
   }

   @NonNull
   public static FragmentAppScanBinding bind(@NonNull View rootView) {
      // Leaves the block with id set to the first view that is missing.
      int id;
      missingId: {
         // The order of these steps decides which id is reported. With anim present but back and
         // title absent, the block exits at back and id holds R.id.back.
         id = R.id.anim;
         LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
         if (anim == null) {
            break missingId;
         }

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

         id = R.id.img;
         AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
         if (img == null) {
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

         id = R.id.text3;
         AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
         if (text3 == null) {
            break missingId;
         }

         id = R.id.text4;
         AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
         if (text4 == null) {
            break missingId;
         }

         id = R.id.text5;
         AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
         if (text5 == null) {
            break missingId;
         }

         // textLy is bound as a ConstraintLayout in its own right. A different container type
         // under text_ly would fail at this assignment.
         id = R.id.text_ly;
         ConstraintLayout textLy = ViewBindings.findChildViewById(rootView, id);
         if (textLy == null) {
            break missingId;
         }

         id = R.id.title;
         AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
         if (title == null) {
            break missingId;
         }

         // This point is reached only after all eleven lookups return non-null, so every @NonNull
         // field holds a view. The cast requires the root itself to be a ConstraintLayout.
         return new FragmentAppScanBinding((ConstraintLayout) rootView, anim, back, button, img,
                 text1, text2, text3, text4, text5, textLy, title);
      }
      // Builds the message from the resource name of the first missing id. An id unknown to these
      // resources throws Resources.NotFoundException instead.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "")
              .concat(missingId));
   }
}
