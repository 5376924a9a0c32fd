/*
 * Binds large-file scan results into list rows: name, formatted size, an icon chosen by file type,
 * and a delete checkbox mirrored by a second checkbox. Ticking a box writes the choice back to the
 * file object; when the item is no longer in progress, it also refreshes the item's selection and
 * notifies an optional listener. A full list refresh is then posted to a Handler. While an item is
 * still in progress, the checkbox is hidden and the Z2 view is shown in its place.
 */
package unnamed;

import android.os.Handler;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.android.fastbc.junk.JunkType;
import com.android.fastbc.junk.bean.JunkBigFile;
import com.android.fastbc.utils.FileSizeHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.beltalor.master.launcher.R;

public class JunkBigFileAdapter extends ItemHolder {

    public CheckListener checkListener;

    public JunkBigFileAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void bindJunkItem(BaseViewHolder holder, JunkItem item) {
        // The cast expects every item here to wrap a JunkBigFile; a null junk binds nothing and
        // leaves the row's views as they were.
        JunkBigFile file = (JunkBigFile) item.junk;
        if (file != null) {
            holder.setText(R.id.h4, file.getName());
            holder.setText(R.id.X4, FileSizeHelper.converSize(file.getSize(), 2));
            Integer iconId;
            // Any type not listed falls back to the default icon.
            switch (file.bigFileType) {
                case JunkType.BigFileType.J_AUDIO:
                    iconId = R.mipmap.C;
                    break;
                case JunkType.BigFileType.J_IMAGE:
                    iconId = R.mipmap.D;
                    break;
                case JunkType.BigFileType.J_VIDEO:
                    iconId = R.mipmap.G;
                    break;
                case JunkType.BigFileType.J_DOC:
                    iconId = R.mipmap.B;
                    break;
                case JunkType.BigFileType.J_APK:
                    iconId = R.mipmap.A;
                    break;
                case JunkType.BigFileType.J_ZIP:
                    iconId = R.mipmap.E;
                    break;
                default:
                    iconId = R.mipmap.F;
            }
            // Skips setting an image when the id is not positive.
            if (iconId > 0) {
                holder.setImageResource(R.id.L1, iconId);
            }
            AppCompatCheckBox chkDel = holder.getView(R.id.H);
            AppCompatCheckBox chkDelVip;
            if (chkDel != null) {
                // In-progress rows show Z2 in place of the delete checkbox.
                holder.setVisible(R.id.Z2, item.inProgress);
                holder.setVisible(R.id.H, !item.inProgress);
                chkDelVip = holder.getView(R.id.I);
                // The tag ties the checkbox to this file, so callbacks can check they still belong
                // to it after the view is reused.
                chkDel.setTag(file);
                // This can fire the listener left from an earlier bind, but that listener's file
                // no longer matches the new tag, so it does nothing.
                chkDel.setChecked(file.isCheckedDel());
                chkDel.setOnCheckedChangeListener((button, isChecked) -> {
                    onItemCheckedChanged(file, chkDel, item, chkDelVip, button, isChecked);
                });
                if (chkDelVip != null) {
                    // The second checkbox copies the state and visibility of the first.
                    chkDelVip.setChecked(chkDel.isChecked());
                    chkDelVip.setVisibility(chkDel.getVisibility());
                }
            }
        }

    }

    //检测用户是否有勾选？
    public final void onItemCheckedChanged(JunkBigFile file, AppCompatCheckBox chkDel, JunkItem item, AppCompatCheckBox chkDelVip, CompoundButton button, boolean isChecked) {
        // Acts only if the box still belongs to this file and its state differs from the stored
        // flag, so repeat callbacks with no real change are ignored.
        if (file.equals(chkDel.getTag()) && chkDel.isChecked() != file.isCheckedDel()) {
            file.setCheckedDel(chkDel.isChecked());
            // During a scan the flag is stored, but neither the selection nor the listener is
            // updated.
            if (!item.inProgress) {
                item.refreshSelection();

                if (checkListener != null) {
                    checkListener.onItemChecked(item, chkDel.isChecked());
                }
            }
            if (chkDelVip != null) {
                chkDelVip.setChecked(chkDel.isChecked());
            }
            (new Handler()).post(() -> {
                // Runs on the next pass of the Handler's looper, after this callback has returned,
                // not inside it.
                refreshList();
            });
        }
    }

    private void refreshList() {
        try {
            // Any exception from the refresh is printed and swallowed.
            this.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setCheckListener(CheckListener listener) {
        checkListener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        bindJunkItem(holder, (JunkItem) item);
    }

    public interface CheckListener {
        void onItemChecked(Object item, boolean checked);
    }
}
