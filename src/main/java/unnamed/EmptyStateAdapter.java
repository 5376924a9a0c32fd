package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.fastbc.junk.JunkMgr;
import com.android.fastbc.junk.JunkType;
import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.utils.FileSizeHelper;
import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.ItemCleanGroupItemBinding;
import com.beltalor.master.launcher.databinding.ItemCleanGroupRootBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The junk a scan found, to choose what to clean: each group (a JunkGroup row) followed by its entries (BaseJunk
 * rows), each with a check box; or the empty view when there is nothing. Ticking a group ticks its entries; the
 * selected size goes to JunkMgr's listeners. Once the disposable is disposed, ticks change nothing.
 */
public class EmptyStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_ITEM = 2;
    private final TaskDisposable disposable;
    private View emptyView;
    private List<Object> list = new ArrayList<>();

    public EmptyStateAdapter(TaskDisposable disposable) {
        this.disposable = disposable;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setList(List<Object> list) {
        this.list = list != null ? list : new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return list.isEmpty() ? (emptyView != null ? 1 : 0) : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (list.isEmpty()) {
            return TYPE_EMPTY;
        }
        return list.get(position) instanceof JunkGroup ? TYPE_GROUP : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_GROUP) {
            return new GroupHolder(ItemCleanGroupRootBinding.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_ITEM) {
            return new ItemHolder(ItemCleanGroupItemBinding.inflate(inflater, parent, false));
        }
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        return new RecyclerView.ViewHolder(emptyView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupHolder) {
            JunkGroup group = (JunkGroup) list.get(position);
            ItemCleanGroupRootBinding binding = ((GroupHolder) holder).binding;
            binding.title.setText(groupName(holder.itemView, group.junkType));
            binding.tvSize.setText(FileSizeHelper.converSize(group.size, 2));
            binding.box.setOnCheckedChangeListener(null);
            binding.box.setChecked(group.isCheckedDel());
            binding.box.setOnCheckedChangeListener((box, checked) -> selectGroup(group, checked));
        } else if (holder instanceof ItemHolder) {
            BaseJunk junk = (BaseJunk) list.get(position);
            ItemCleanGroupItemBinding binding = ((ItemHolder) holder).binding;
            binding.title.setText(JunkAdapter.nameOf(junk));
            binding.tvSize.setText(FileSizeHelper.converSize(junk.getSize(), 2));
            binding.box.setOnCheckedChangeListener(null);
            binding.box.setChecked(junk.isCheckedDel());
            binding.box.setOnCheckedChangeListener((box, checked) -> selectItem(junk, checked));
        }
    }

    public void selectGroup(JunkGroup group, boolean checked) {
        if (disposable.isDisposed()) {
            return;
        }
        group.setCheckedDel(checked);
        for (BaseJunk junk : group.junkList) {
            junk.setCheckedDel(checked);
        }
        selectionChanged(group);
    }

    public void selectItem(BaseJunk junk, boolean checked) {
        if (disposable.isDisposed()) {
            return;
        }
        junk.setCheckedDel(checked);
        JunkGroup group = groupOf(junk);
        if (group != null) {
            boolean any = false;
            for (BaseJunk one : group.junkList) {
                any |= one.isCheckedDel();
            }
            group.setCheckedDel(any);
            selectionChanged(group);
        }
    }

    private JunkGroup groupOf(BaseJunk junk) {
        JunkGroup group = null;
        for (Object row : list) {
            if (row instanceof JunkGroup) {
                group = (JunkGroup) row;
            } else if (row == junk) {
                return group;
            }
        }
        return null;
    }

    private void selectionChanged(JunkGroup group) {
        long selected = 0;
        for (BaseJunk one : group.junkList) {
            if (one.isCheckedDel()) {
                selected += one.getSize();
            }
        }
        group.sizeSelect = group.isCheckedDel() ? selected : 0;
        JunkMgr.get().CallSelectSizeChange();
        notifyDataSetChanged();
    }

    private static String groupName(View view, int junkType) {
        int res;
        switch (junkType) {
            case JunkType.Type.J_SYSTEM_CACHE: res = R.string.junk_type_system_cache; break;
            case JunkType.Type.J_Cache: res = R.string.junk_type_cache; break;
            case JunkType.Type.J_Residual: res = R.string.junk_type_residual; break;
            case JunkType.Type.J_AD: res = R.string.junk_type_ad; break;
            case JunkType.Type.J_Apks: res = R.string.junk_type_apk; break;
            case JunkType.Type.J_Temp: res = R.string.junk_type_temp; break;
            case JunkType.Type.J_Log: res = R.string.junk_type_log; break;
            default: res = R.string.junk_type_other; break;
        }
        return view.getContext().getString(res);
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final ItemCleanGroupRootBinding binding;

        GroupHolder(ItemCleanGroupRootBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ItemCleanGroupItemBinding binding;

        ItemHolder(ItemCleanGroupItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
