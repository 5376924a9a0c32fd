package unnamed;

/**
 * A type filter of the large file list: one big file type (JunkType.BigFileType) or all of them.
 */
public class TypeItem {
    public int type;
    public boolean all;
    public boolean selected;

    public TypeItem() {
        this.all = true;
    }

    public TypeItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isAll() {
        return all;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
