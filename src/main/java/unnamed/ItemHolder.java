package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's list adapter: rows of one layout, each bound by convert; a click on a row goes to the listener with this
 * adapter (getItem hands back its item); with no items the empty view shows, if one is set.
 */
public class ItemHolder extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int EMPTY_VIEW = -1;
    private final int layoutResId;
    private List<Object> data = new ArrayList<>();
    private View emptyView;
    private OnItemViewClickListener listener;

    public ItemHolder(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Binds a row to its item; subclasses fill their views here. */
    public void convert(BaseViewHolder holder, Object item) {
    }

    @SuppressWarnings("unchecked")
    public void setData(List list) {
        data = list != null ? list : new ArrayList<>();
    }

    public void setList(List list) {
        setData(list);
        notifyDataSetChanged();
    }

    public void addItem(Object item) {
        if (!(data instanceof ArrayList)) {
            data = new ArrayList<>(data);
        }
        data.add(item);
    }

    public Object getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.isEmpty() && emptyView != null ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.isEmpty() && emptyView != null ? EMPTY_VIEW : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            frame.addView(emptyView);
            return new BaseViewHolder(frame);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (getItemViewType(position) != EMPTY_VIEW) {
            convert(holder, getItem(position));
        }
    }
}
