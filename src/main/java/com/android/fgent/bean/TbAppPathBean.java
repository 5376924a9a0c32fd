/*
 * Wraps a new AppPathRecord holding the given parent id, app id and path.
 */
package com.android.fgent.bean;

import unnamed.AppPathRecord;

public class TbAppPathBean {
    public AppPathRecord data;
    public TbAppPathBean(long parentId,long appId,String path){
        data = new AppPathRecord();
        data.parentId = parentId;
        data.appId = appId;
        data.path = path;
    }
}
