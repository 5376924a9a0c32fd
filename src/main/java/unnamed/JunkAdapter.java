package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkCache;
import com.android.fastbc.utils.FileSizeHelper;
import com.beltalor.master.launcher.R;

import java.util.ArrayList;
import java.util.List;

/** The junk found while a scan runs, one row each (in the given layout): its name and size. */
public class JunkAdapter extends RecyclerView.Adapter<JunkAdapter.Holder> {
    private final int layoutId;
    private List<BaseJunk> list = new ArrayList<>();

    public JunkAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setList(List<BaseJunk> list) {
        this.list = list != null ? list : new ArrayList<>();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BaseJunk junk = list.get(position);
        holder.title.setText(nameOf(junk));
        holder.size.setText(FileSizeHelper.converSize(junk.getSize(), 2));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** An app's cache shows the app, anything else its file or folder name. */
    public static String nameOf(BaseJunk junk) {
        if (junk instanceof JunkCache) {
            JunkCache cache = (JunkCache) junk;
            return cache.getAppName() != null ? cache.getAppName() : cache.getPkgName();
        }
        return junk.getName();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView size;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            size = view.findViewById(R.id.tvSize);
        }
    }
}
