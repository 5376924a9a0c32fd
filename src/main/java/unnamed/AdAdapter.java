package unnamed;

import android.widget.CompoundButton;

import com.android.fastbc.utils.FileSizeHelper;
import com.beltalor.master.launcher.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Rows of the boost list (layout d0): the app's icon, name and memory, and a box to keep it out of
 * the boost.
 */
public class AdAdapter extends ItemHolder {

    public OnToggle onToggle;

    public AdAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnToggle(OnToggle onToggle) {
        this.onToggle = onToggle;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        AdModel model = (AdModel) item;
        holder.setText(R.id.title, model.app.getLabel());
        holder.setText(R.id.tvSize, FileSizeHelper.converSize(model.app.getSize(), 2));
        holder.setImageDrawable(R.id.ivIcon, model.app.getDrawable());
        CompoundButton box = holder.getView(R.id.box);
        box.setOnCheckedChangeListener(null);
        box.setChecked(model.checked);
        box.setOnCheckedChangeListener((button, isChecked) -> {
            model.checked = isChecked;
            if (onToggle != null) {
                onToggle.onToggle(model, isChecked);
            }
        });
    }

    public interface OnToggle {
        void onToggle(Object model, boolean checked);
    }
}
