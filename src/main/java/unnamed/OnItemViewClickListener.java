package unnamed;

import android.view.View;

/** A click on a view inside a list row. */
public interface OnItemViewClickListener {
    void onItemClick(ItemHolder holder, View view, int position);
}
