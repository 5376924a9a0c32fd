/*
 * Binds the fragment_boost layout, the largest here, to sixteen typed child views and the
 * ConstraintLayout root. inflate creates the tree and passes the root to bind. bind resolves each
 * id in turn and builds the holder only when all sixteen are present. The fields mix plain views
 * with a RecyclerView, a checkbox, a nested ConstraintLayout and the custom ProgressView, and each
 * field's type is what the layout must supply under that id. Any absent id makes bind throw a
 * NullPointerException naming it.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import widget.ProgressView;

import unnamed.StringDecoder;

/**
 * Every field is final and set only in the private constructor. A binding is therefore complete
 * from the moment bind returns it.
 */
public final class FragmentBoostBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView bgTop;

   @NonNull
   public final AppCompatButton box;

   @NonNull
   public final AppCompatCheckBox boxShow;

   @NonNull
   public final AppCompatButton btnBottom;

   @NonNull
   public final AppCompatTextView groupTitle;

   @NonNull
   public final ConstraintLayout groupTop;

   @NonNull
   public final AppCompatButton icBack;

   /**
    * Typed as plain View, so any view class under R.id.line1 is accepted.
    */
   @NonNull
   public final View line1;

   @NonNull
   public final RecyclerView list;

   @NonNull
   public final AppCompatImageView listBg;

   /**
    * ProgressView comes from the widget package. The view inflated under R.id.progress must be
    * that class or a subclass, or the assignment in bind fails.
    */
   @NonNull
   public final ProgressView progress;

   @NonNull
   public final AppCompatImageView topTempImg;

   @NonNull
   public final AppCompatImageView topleft;

   @NonNull
   public final AppCompatTextView tvProgressStatus;

   @NonNull
   public final AppCompatTextView tvSizeSum;

   @NonNull
   public final AppCompatTextView tvTitle;

   @NonNull
   public static FragmentBoostBinding inflate(@NonNull LayoutInflater inflater) {
      // Creates a detached root with no parent. The caller attaches getRoot() where needed.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentBoostBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false makes inflate return the layout root rather than the parent. Adding it
      // comes next, so the same root reaches bind either way.
      View root = inflater.inflate(R.layout.fragment_boost, parent, false);
      if (attachToParent) {
         // attachToParent true requires a non-null parent, or this throws.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   private FragmentBoostBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgTop,
           @NonNull AppCompatButton box, @NonNull AppCompatCheckBox boxShow,
           @NonNull AppCompatButton btnBottom, @NonNull AppCompatTextView groupTitle,
           @NonNull ConstraintLayout groupTop, @NonNull AppCompatButton icBack,
           @NonNull View line1, @NonNull RecyclerView list, @NonNull AppCompatImageView listBg,
           @NonNull ProgressView progress, @NonNull AppCompatImageView topTempImg,
           @NonNull AppCompatImageView topleft, @NonNull AppCompatTextView tvProgressStatus,
           @NonNull AppCompatTextView tvSizeSum, @NonNull AppCompatTextView tvTitle) {
      this.rootView = rootView;
      this.bgTop = bgTop;
      this.box = box;
      this.boxShow = boxShow;
      this.btnBottom = btnBottom;
      this.groupTitle = groupTitle;
      this.groupTop = groupTop;
      this.icBack = icBack;
      this.line1 = line1;
      this.list = list;
      this.listBg = listBg;
      this.progress = progress;
      this.topTempImg = topTempImg;
      this.topleft = topleft;
      this.tvProgressStatus = tvProgressStatus;
      this.tvSizeSum = tvSizeSum;
      this.tvTitle = tvTitle;
   }

   @NonNull
   public static FragmentBoostBinding bind(@NonNull View rootView) {
      // Leaves the block with id set to the first view that is missing.
      int id;
      missingId: {
         // Checks follow field order from bg_top to tv_title. If list and tv_title were both
         // missing, the block exits at list, and list's name is the one reported.
         id = R.id.bg_top;
         AppCompatImageView bgTop = ViewBindings.findChildViewById(rootView, id);
         if (bgTop == null) {
            break missingId;
         }

         id = R.id.box;
         AppCompatButton box = ViewBindings.findChildViewById(rootView, id);
         if (box == null) {
            break missingId;
         }

         id = R.id.box_show;
         AppCompatCheckBox boxShow = ViewBindings.findChildViewById(rootView, id);
         if (boxShow == null) {
            break missingId;
         }

         id = R.id.btn_bottom;
         AppCompatButton btnBottom = ViewBindings.findChildViewById(rootView, id);
         if (btnBottom == null) {
            break missingId;
         }

         id = R.id.group_title;
         AppCompatTextView groupTitle = ViewBindings.findChildViewById(rootView, id);
         if (groupTitle == null) {
            break missingId;
         }

         id = R.id.group_top;
         // group_top is looked up by id like the leaf views and must itself be a ConstraintLayout.
         ConstraintLayout groupTop = ViewBindings.findChildViewById(rootView, id);
         if (groupTop == null) {
            break missingId;
         }

         id = R.id.ic_back;
         AppCompatButton icBack = ViewBindings.findChildViewById(rootView, id);
         if (icBack == null) {
            break missingId;
         }

         id = R.id.line1;
         View line1 = ViewBindings.findChildViewById(rootView, id);
         if (line1 == null) {
            break missingId;
         }

         id = R.id.list;
         // The list must be a RecyclerView. This binding only looks it up, and no adapter or
         // layout manager is set here.
         RecyclerView list = ViewBindings.findChildViewById(rootView, id);
         if (list == null) {
            break missingId;
         }

         id = R.id.list_bg;
         AppCompatImageView listBg = ViewBindings.findChildViewById(rootView, id);
         if (listBg == null) {
            break missingId;
         }

         id = R.id.progress;
         // The generic lookup casts to ProgressView at this assignment, so a view of the wrong
         // class throws ClassCastException rather than a NullPointerException.
         ProgressView progress = ViewBindings.findChildViewById(rootView, id);
         if (progress == null) {
            break missingId;
         }

         id = R.id.top_temp_img;
         AppCompatImageView topTempImg = ViewBindings.findChildViewById(rootView, id);
         if (topTempImg == null) {
            break missingId;
         }

         id = R.id.topleft;
         AppCompatImageView topleft = ViewBindings.findChildViewById(rootView, id);
         if (topleft == null) {
            break missingId;
         }

         id = R.id.tv_progress_status;
         AppCompatTextView tvProgressStatus = ViewBindings.findChildViewById(rootView, id);
         if (tvProgressStatus == null) {
            break missingId;
         }

         id = R.id.tv_size_sum;
         AppCompatTextView tvSizeSum = ViewBindings.findChildViewById(rootView, id);
         if (tvSizeSum == null) {
            break missingId;
         }

         id = R.id.tv_title;
         AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }

         // Reached only when all sixteen lookups succeeded. The root cast requires the layout's
         // top element to be a ConstraintLayout.
         return new FragmentBoostBinding((ConstraintLayout) rootView, bgTop, box, boxShow, btnBottom,
                 groupTitle, groupTop, icBack, line1, list, listBg, progress, topTempImg, topleft,
                 tvProgressStatus, tvSizeSum, tvTitle);
      }
      // Converts the first missing id into its resource name for the NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "")
              .concat(missingId));
   }
}
