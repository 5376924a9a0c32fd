package unnamed;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.beltalor.master.launcher.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Rows of the large file sort menu (LargeSortPopView): by size or by name, each way round, ticked
 * when chosen.
 */
public class SortAdapter extends ItemHolder {

    public SortAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        SortItem sortItem = (SortItem) item;
        int label;
        if (sortItem.getSortType() == 1) {
            label = sortItem.getSortOrder() ? R.string.large_sort_size_desc : R.string.large_sort_size_asc;
        } else {
            label = sortItem.getSortOrder() ? R.string.large_sort_name_asc : R.string.large_sort_name_desc;
        }
        holder.setText(R.id.h4, holder.itemView.getContext().getString(label));
        AppCompatCheckBox box = holder.getView(R.id.I);
        box.setChecked(sortItem.isSelected());
    }
}
