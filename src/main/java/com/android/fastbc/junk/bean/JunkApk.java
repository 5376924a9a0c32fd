/*
 * Install-package junk item; adds nothing to BaseJunk beyond its type.
 */
package com.android.fastbc.junk.bean;

import androidx.annotation.Nullable;

import java.io.File;

// 安装包垃圾
public class JunkApk extends BaseJunk {
    public JunkApk(@Nullable File file, int junkType) {
        super(file, junkType);
    }
}
