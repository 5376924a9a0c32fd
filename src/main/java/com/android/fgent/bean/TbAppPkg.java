/*
 * Wraps a new AppPkgRecord with the given id, update time and package name in packageName.
 */
package com.android.fgent.bean;

import unnamed.AppPkgRecord;

public class TbAppPkg {
    public AppPkgRecord data;
    public TbAppPkg(long id,long updateTime,String pkgName){
        data = new AppPkgRecord();
        data.id = id;
        data.updateTime = updateTime;
        data.packageName = pkgName;
    }
}
