/*
 * Residual junk item that also stores a description plus the id and path of the item it is linked
 * to.
 */
package com.android.fastbc.junk.bean;

import androidx.annotation.Nullable;

import java.io.File;

// 残留垃圾。全路径
public class JunkResidual extends BaseJunk {
    public String linkId; //被依赖者 id
    public String desc; //残留描述
    public String beanPath; //被依赖者路径

    public JunkResidual(@Nullable File file, int junkType) {
        super(file, junkType);
    }
}
