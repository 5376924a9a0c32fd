/*
 * Ad junk item that adds resource, path-message and target-name strings; cleaning defers to
 * BaseJunk, which deletes its own path.
 */
package com.android.fastbc.junk.bean;

import androidx.annotation.Nullable;

import java.io.File;

// 广告垃圾
public class JunkAD extends BaseJunk {
    public String resId;
    public String pathMsg;
    public String targetName;

    public JunkAD(@Nullable File file, int junkType) {
        super(file, junkType);
    }

    @Override
    public boolean DoCleanJUnk() {
        return super.DoCleanJUnk();
    }
}
