/*
 * Temporary-file junk item; adds nothing to BaseJunk beyond its type.
 */
package com.android.fastbc.junk.bean;

import androidx.annotation.Nullable;

import java.io.File;

//临时文件垃圾
public class JunkTemp extends BaseJunk {
    public JunkTemp(@Nullable File file, int junkType) {
        super(file, junkType);
    }
}
