package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.android.fastbc.junk.JunkType;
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
            case JunkType.BigFileType.J_AUDIO:
                return context.getString(R.string.large_type_audio);
            case JunkType.BigFileType.J_IMAGE:
                return context.getString(R.string.large_type_image);
            case JunkType.BigFileType.J_VIDEO:
                return context.getString(R.string.large_type_video);
            case JunkType.BigFileType.J_DOC:
                return context.getString(R.string.large_type_doc);
            case JunkType.BigFileType.J_APK:
                return context.getString(R.string.large_type_apk);
            case JunkType.BigFileType.J_ZIP:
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
