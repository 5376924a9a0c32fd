/*
 * Base record for one junk file: it carries the path, name and size inherited from PathBean, plus
 * a type code and a selection flag, and it deletes itself through FileDelHelper.
 */
package com.android.fastbc.junk.bean;

import androidx.annotation.Nullable;

import com.android.fastbc.utils.FileDelHelper;

import java.io.File;

public class BaseJunk extends PathBean {
    public int junkType;
    /**
     * Starts true, so every new item counts as selected for deletion.
     */
    private boolean isCheckedDel = true;

    public BaseJunk(@Nullable File file, int junkType) {
        super(file);
        this.junkType = junkType;
    }

    public boolean DoCleanJUnk() {
        return FileDelHelper.DelFile(getPath());
    }

    public boolean isCheckedDel() {
        return isCheckedDel;
    }

    public void setCheckedDel(boolean checkedDel) {
        isCheckedDel = checkedDel;
    }

    @Override
    public String toString() {
        return "BaseJunk{" +
                "path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", size=" + size +
                '}';
    }
}
