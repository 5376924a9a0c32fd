/*
 * Log-file junk item; adds nothing to BaseJunk beyond its type.
 */
package com.android.fastbc.junk.bean;

import androidx.annotation.Nullable;

import java.io.File;

//日志垃圾
public class JunkLog extends BaseJunk {
    public JunkLog(@Nullable File file, int junkType) {
        super(file, junkType);
    }
}
