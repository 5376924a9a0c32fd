/*
 * Builds a dropdown of four sort options, marks one selected at a time, and places its top line
 * just under an anchor view. initView inflates the layout once, fills the adapter and selects the
 * first item. Row clicks go through selectItem, which updates the selection flags and reports to
 * the callback, while background clicks report a dismiss. alignTopLine repositions the line from
 * screen coordinates and reruns when this view or the anchor is attached to a window.
 */
package com.beltalor.master.launcher.module.large.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.ViewDownListSmallBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemHolder;
import unnamed.SortAdapter;
import unnamed.SortItem;

public class LargeSortPopView extends ConstraintLayout {

    public SortPopCallback callback;

    public void setCall(SortPopCallback call) {
        this.callback = call;
    }

    public interface SortPopCallback {
        void onDismiss();
        void onItemSelected(SortItem item);
    }

    public SortAdapter adapter;

    public View anchor;
    public List<SortItem> items;
    /**
     * Reruns alignment whenever the anchor gets attached; setAnchor keeps it registered only on
     * the current anchor.
     */
    public OnAttachStateChangeListener attachListener = new OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            alignTopLine();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };

    /**
     * The listener is moved off the previous anchor so an old anchor no longer triggers alignment.
     * A null argument throws at the add call.
     */
    public void setAnchor(View anchor) {
        if (this.anchor != null) {
            this.anchor.removeOnAttachStateChangeListener(attachListener);
        }
        this.anchor = anchor;
        this.anchor.addOnAttachStateChangeListener(attachListener);
        // align now if the anchor is already attached
        if (this.anchor.isAttachedToWindow()) {
            alignTopLine();
        }
    }

    /**
     * Other entries are compared by reference, so every one but item is cleared, and then the
     * whole list is refreshed. Because initView runs inside the constructor before setCall can be
     * used, the first selection of items.get(0) reaches no callback.
     */
    public final void selectItem(SortItem item) {
        if (item != null) {
            for (SortItem select : items) {
                if (select != item) {
                    select.setSelected(false);
                }
            }
            item.setSelected(true);
            adapter.notifyDataSetChanged();
            // callback
            if (callback != null) {
                callback.onItemSelected(item);
            }
        }
    }

    public void setPopVisible(boolean visible) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        setVisibility(visible ? VISIBLE : GONE);
    }

    public LargeSortPopView(Context context) {
        super(context);
        initView();
    }

    public LargeSortPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LargeSortPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Index 0 is x and index 1 is y, both in screen pixels.
     */
    public final int[] getLocationOnScreen(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return loc;
    }

    public final void initView() {
        // Every constructor and onFinishInflate call initView, so this null check makes it inflate
        // and populate only once. For a view built from XML, the onFinishInflate call does
        // nothing.
        if(binding == null) {
            this.binding = ViewDownListSmallBinding.inflate(LayoutInflater.from(getContext()));
            addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            binding.bg.setOnClickListener(this::onBackgroundClick);
            // init list
            adapter = new SortAdapter(R.layout.item_down_list);
            binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.list.setAdapter(adapter);
            adapter.setOnItemClickListener((holder, itemView, position) -> onItemClick(holder, itemView, position));
            // items
            items = new ArrayList<SortItem>();
            // Four entries built from two first arguments, each paired once with true and once
            // with false.
            items.add(new SortItem(1, true));
            items.add(new SortItem(1, false));
            items.add(new SortItem(2, true));
            items.add(new SortItem(2, false));
            adapter.setList(items);
            selectItem(items.get(0));
            alignTopLine();
        }
    }

    public final void onBackgroundClick(View view) {
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public final void onItemClick(ItemHolder holder, View itemView, int position) {
        // position is used directly as an index into items, the same list handed to the adapter.
        SortItem item = items.get(position);
        selectItem(item);
    }

    public ViewDownListSmallBinding binding;


    public void alignTopLine() {
        if (anchor != null && binding != null) {
            // we align binding.topLine.top with Anchor.Bottom
            int[] anchorLocation = getLocationOnScreen(anchor);
            // Both locations are on-screen, so their difference is an offset inside topLine's
            // parent wherever that parent sits.
            int[] parentLocation = getLocationOnScreen((View) binding.topLine.getParent());
            int targetLocation = anchorLocation[1] + anchor.getHeight();
            // Example: anchor at y 400 with height 50 and topLine's parent at y 300,
            // giving delta 450 − 300 = 150.
            int delta = targetLocation - parentLocation[1];
            // set to new lp
            ConstraintLayout.LayoutParams lp = (LayoutParams) binding.topLine.getLayoutParams();
            // lp.height is used as a pixel size, so topLine needs a fixed height. With a height of
            // 2, topMargin becomes 148.
            lp.topMargin = delta - lp.height;
            binding.topLine.setLayoutParams(lp);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        alignTopLine();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }


}
