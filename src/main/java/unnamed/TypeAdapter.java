package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.beltalor.master.launcher.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Rows of the large file type filter (LargeTypePopView): the type's name, ticked when chosen.
 */
public class TypeAdapter extends ItemHolder {

    public TypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** The name of a type (JunkBigFile.bigFileType), or of all of them. */
    public static String getLabel(Context context, TypeItem item) {
        if (item.isAll()) {
            return context.getString(R.string.large_type_all);
        }
        switch (item.getType()) {
            case 101:
                return context.getString(R.string.large_type_audio);
            case 102:
                return context.getString(R.string.large_type_image);
            case 103:
                return context.getString(R.string.large_type_video);
            case 104:
                return context.getString(R.string.large_type_doc);
            case 105:
                return context.getString(R.string.large_type_apk);
            case 106:
                return context.getString(R.string.large_type_zip);
            default:
                return context.getString(R.string.large_type_other);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        TypeItem typeItem = (TypeItem) item;
        holder.setText(R.id.h4, getLabel(holder.itemView.getContext(), typeItem));
        AppCompatCheckBox box = holder.getView(R.id.I);
        box.setChecked(typeItem.isSelected());
    }
}
