/*
 * Binds the fragment_anim_finish layout. inflate builds the tree and hands its root to bind, which
 * resolves three children by id and stores them with the root in a holder that cannot change. A
 * missing child makes bind throw instead of returning a partial binding.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class FragmentAnimFinishBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final LottieAnimationView anim;

   @NonNull
   public final AppCompatButton btnOk;

   @NonNull
   public final FrameLayout flContainer;

   @NonNull
   public static FragmentAnimFinishBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the returned root stays detached until the caller adds it.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentAnimFinishBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // Because attachToRoot is false, the result is the layout root itself. Attaching happens on
      // the next step, so bind always receives that root.
      View root = inflater.inflate(R.layout.fragment_anim_finish, parent, false);
      if (attachToParent) {
         // parent must be non-null here whenever attachToParent is true.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   private FragmentAnimFinishBinding(@NonNull ConstraintLayout rootView,
           @NonNull LottieAnimationView anim, @NonNull AppCompatButton btnOk,
           @NonNull FrameLayout flContainer) {
      this.rootView = rootView;
      this.anim = anim;
      this.btnOk = btnOk;
      this.flContainer = flContainer;
   }

   @NonNull
   public static FragmentAnimFinishBinding bind(@NonNull View rootView) {
      // Leaves the block with id set to the first view that is missing.
      int id;
      missingId: {
         // Checks run anim, then btn_ok, then fl_container. If btn_ok and fl_container are both
         // missing, the error names btn_ok.
         id = R.id.anim;
         LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
         if (anim == null) {
            break missingId;
         }

         id = R.id.btn_ok;
         AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
         if (btnOk == null) {
            break missingId;
         }

         id = R.id.fl_container;
         FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
         if (flContainer == null) {
            break missingId;
         }

         // The layout root must be a ConstraintLayout; any other type throws ClassCastException.
         return new FragmentAnimFinishBinding((ConstraintLayout) rootView, anim, btnOk, flContainer);
      }
      // Resolves the failing id to its resource name, which ends the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "")
              .concat(missingId));
   }
}
