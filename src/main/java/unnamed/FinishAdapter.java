package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beltalor.master.launcher.databinding.FinishItemAdBinding;
import com.beltalor.master.launcher.databinding.FinishItemBinding;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The finish screen's list: the header (an ad slot) and the suggestions, each with its button. While loading, rows
 * come in with the item animation (not while paused); a click on a row's button goes to the listener.
 */
public class FinishAdapter extends ItemHolder {
    private final Activity activity;
    private List<ListItem> items = new ArrayList<>();
    private ItemAnimation itemAnimation;
    private OnItemViewClickListener listener;
    private boolean loadingEnabled;
    private boolean paused;

    public FinishAdapter(Activity activity, Navigator finished) {
        super(0);
        this.activity = activity;
    }

    public void setItems(List<ListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setLoadingEnabled(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;
    }

    public void setItemAnimation(ItemAnimation itemAnimation) {
        this.itemAnimation = itemAnimation;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void release() {
        listener = null;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == 1) {
            FinishItemBinding binding = FinishItemBinding.inflate(inflater, parent, false);
            BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
            binding.button.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(this, view, holder.getBindingAdapterPosition());
                }
            });
            return holder;
        }
        return new BaseViewHolder(FinishItemAdBinding.inflate(inflater, parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ListItem item = items.get(position);
        if (item instanceof SuggestionItem) {
            Suggestion suggestion = ((SuggestionItem) item).suggestion;
            FinishItemBinding binding = FinishItemBinding.bind(holder.itemView);
            binding.icon.setImageResource(suggestion.iconRes);
            binding.title.setText(suggestion.titleRes);
            binding.text.setText(suggestion.textRes);
            binding.button.setText(suggestion.buttonRes);
        }
        if (itemAnimation != null) {
            if (loadingEnabled && !paused) {
                itemAnimation.start(holder.itemView, position);
            } else {
                itemAnimation.stop(holder.itemView);
            }
        }
    }
}
