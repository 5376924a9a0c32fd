package unnamed;

import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkGroup;

/**
 * One row of the large file list: a scanned file and the group it belongs to.
 */
public class JunkItem {
    public BaseJunk junk;
    public JunkGroup group;
    // Shown while the scan still runs: no checkbox yet
    public boolean inProgress;
    public boolean addedDuringScan;

    public JunkItem(BaseJunk junk, JunkGroup group) {
        this.junk = junk;
        this.group = group;
    }

    /**
     * Sets the group's selected size to the sum of its files checked for deletion.
     */
    public void refreshSelection() {
        if (group == null || group.junkList == null) {
            return;
        }
        long selected = 0;
        for (BaseJunk one : group.junkList) {
            if (one != null && one.isCheckedDel()) {
                selected += one.getSize();
            }
        }
        group.sizeSelect = selected;
    }
}
