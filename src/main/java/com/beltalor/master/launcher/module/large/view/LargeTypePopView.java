/*
 * Shows a dropdown of TypeItem entries built from JunkType.BigFileType values, marks one selected
 * at a time, and reports choices and background taps through TypePopCallback. Layout inflation and
 * list setup happen once in initView, which also selects the first entry. alignTopLine places the
 * top line under an anchor view. It is called from setAnchor, from this view's own attach, and
 * from the anchor's attach listener.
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

import com.android.fastbc.junk.JunkType;
import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.ViewDownListBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemHolder;
import unnamed.TypeAdapter;
import unnamed.TypeItem;

public class LargeTypePopView extends ConstraintLayout {

    /**
     * Null until setCall runs; selectItem and onBackgroundClick skip it while null.
     */
    public TypePopCallback callback;

    public void setCall(TypePopCallback call) {
        this.callback = call;
    }

    public interface TypePopCallback {
        void onDismiss();
        void onItemSelected(TypeItem item);
    }

    public TypeAdapter adapter;

    public View anchor;
    public List<TypeItem> items;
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
     * Must receive a non-null anchor. The attach listener is removed from the prior anchor first.
     * Alignment runs at once only when the new anchor already has a window; otherwise the listener
     * does it on attach.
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
     * Clears the flag on every other entry by reference, sets it on item, refreshes the whole
     * adapter, and then reports the choice. A null item changes nothing and reports nothing.
     */
    public final void selectItem(TypeItem item) {
        if (item != null) {
            for (TypeItem select : items) {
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
        // Toggles between VISIBLE and GONE, so a hidden popup takes no layout space.
        setVisibility(visible ? VISIBLE : GONE);
    }

    public LargeTypePopView(Context context) {
        super(context);
        initView();
    }

    public LargeTypePopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LargeTypePopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private int[] getLocationOnScreen(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return loc;
    }

    private void initView() {
        // Constructors and onFinishInflate both call here, so a second call after XML inflation
        // finds binding set and returns.
        if(binding == null) {
            this.binding = ViewDownListBinding.inflate(LayoutInflater.from(getContext()));
            addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            binding.bg.setOnClickListener(this::onBackgroundClick);
            // init list
            adapter = new TypeAdapter(R.layout.item_down_list);
            binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.list.setAdapter(adapter);
            adapter.setOnItemClickListener((holder, itemView, position) -> onItemClick(holder, itemView, position));
            // items
            items = new ArrayList<TypeItem>();
            // Eight entries in display order: one built without arguments, six from
            // JunkType.BigFileType constants, and one from the value 0.
            items.add(new TypeItem());
            items.add(new TypeItem(JunkType.BigFileType.J_VIDEO));
            items.add(new TypeItem(JunkType.BigFileType.J_AUDIO));
            items.add(new TypeItem(JunkType.BigFileType.J_IMAGE));
            items.add(new TypeItem(JunkType.BigFileType.J_DOC));
            items.add(new TypeItem(JunkType.BigFileType.J_APK));
            items.add(new TypeItem(JunkType.BigFileType.J_ZIP));
            items.add(new TypeItem(0));
            adapter.setList(items);
            // This runs before any callback can be set, so the initial selection is not reported.
            selectItem(items.get(0));
            alignTopLine();
        }
    }

    private void onBackgroundClick(View view) {
        if (callback != null) {
            callback.onDismiss();
        }
    }

    private void onItemClick(ItemHolder holder, View itemView, int position) {
        // The clicked row position indexes items directly, matching the order passed to setList.
        TypeItem item = items.get(position);
        selectItem(item);
    }

    public ViewDownListBinding binding;


    public void alignTopLine() {
        if (anchor != null && binding != null) {
            // we align binding.topLine.top with Anchor.Bottom
            int[] anchorLocation = getLocationOnScreen(anchor);
            // Subtracting the parent's screen y turns the anchor's bottom edge into a y offset
            // within the parent.
            int[] parentLocation = getLocationOnScreen((View) binding.topLine.getParent());
            int targetLocation = anchorLocation[1] + anchor.getHeight();
            // Example: anchor at y 100 with height 50 and parent at y 100, giving delta 50.
            int delta = targetLocation - parentLocation[1];
            // set to new lp
            ConstraintLayout.LayoutParams lp = (LayoutParams) binding.topLine.getLayoutParams();
            // lp.height is read as pixels here, so a fixed height of 4 turns the delta of 50 above
            // into a topMargin of 46.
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
