/*
 * Bundles junk items of one type with a total size and a selected size; the constructor swaps a
 * null list for an empty one.
 */
package com.android.fastbc.junk.bean;

import java.util.ArrayList;
import java.util.List;

public class JunkGroup {
    public List<? extends BaseJunk> junkList = new ArrayList<>();
    public int junkType;
    public long size;
    /**
     * Not set by the constructor, so it starts at 0.
     */
    public long sizeSelect;
    private boolean isCheckedDel = true;

    public JunkGroup(long size, List<? extends BaseJunk> junk, int junkType) {
        this.size = size;
        this.junkList = junk != null ? junk : new ArrayList<>();
        this.junkType = junkType;
    }

    public boolean isCheckedDel() {
        return isCheckedDel;
    }

    public void setCheckedDel(boolean checkedDel) {
        isCheckedDel = checkedDel;
    }
}
