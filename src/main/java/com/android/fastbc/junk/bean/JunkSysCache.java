/*
 * System-cache junk item; adds nothing to BaseJunk beyond its type.
 */
package com.android.fastbc.junk.bean;

import androidx.annotation.Nullable;

import java.io.File;

//系统缓存垃圾。全路径
public class JunkSysCache extends BaseJunk {
    public JunkSysCache(@Nullable File file, int junkType) {
        super(file, junkType);
    }
}
