package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.beltalor.master.launcher.databinding.ItemMoreItemBinding;

/** The More tab's feature grid: each cell shows its item's icon and title. */
public class FeatureAdapter extends ItemHolder {

    public FeatureAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        FeatureItem feature = (FeatureItem) item;
        ItemMoreItemBinding binding = ItemMoreItemBinding.bind(holder.itemView);
        binding.icon.setImageResource(feature.iconRes);
        binding.title.setText(feature.titleRes);
    }
}
