/*
 * Wraps a new AdRecord whose title, url and endTime come from the constructor arguments.
 */
package com.android.fgent.bean;

import unnamed.AdRecord;

public class TbADTargetItem {
    public AdRecord data;
    public TbADTargetItem(String title,String url,long end){
        data = new AdRecord();
        data.title = title;
        data.url = url;
        data.endTime = end;
    }
}
