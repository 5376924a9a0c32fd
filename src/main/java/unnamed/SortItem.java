package unnamed;

/**
 * A sort choice of the large file list: by size (1) or by name (2), in one of two orders.
 */
public class SortItem {
    public int sortType;
    // Size: largest first; name: A to Z
    public boolean sortOrder;
    public boolean selected;

    public SortItem(int sortType, boolean sortOrder) {
        this.sortType = sortType;
        this.sortOrder = sortOrder;
    }

    public int getSortType() {
        return sortType;
    }

    public boolean getSortOrder() {
        return sortOrder;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
