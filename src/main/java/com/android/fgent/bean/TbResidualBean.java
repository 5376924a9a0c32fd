/*
 * Wraps a new ResidualRecord holding the given path, name and package name.
 */
package com.android.fgent.bean;

import unnamed.ResidualRecord;

public class TbResidualBean {
    public ResidualRecord data;
    public TbResidualBean(String path,String name,String pkgName){
        data = new ResidualRecord();
        data.path = path;
        data.name = name;
        data.pkgName = pkgName;
    }
}
