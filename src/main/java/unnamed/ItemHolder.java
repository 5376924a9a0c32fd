package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the finish list, which can hand back the list's items. */
public class ItemHolder extends RecyclerView.ViewHolder {
    private final FinishAdapter adapter;

    public ItemHolder(View view, FinishAdapter adapter) {
        super(view);
        this.adapter = adapter;
    }

    public Object getItem(int position) {
        return adapter.getItem(position);
    }
}
