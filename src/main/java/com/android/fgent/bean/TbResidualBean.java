package com.android.fgent.bean;

import unnamed.ResidualRecord;

public class TbResidualBean {
    public ResidualRecord data;
    public TbResidualBean(String pkg,String name,String path){
        // Wraps a new ResidualRecord filled from the three constructor arguments.
        data = new ResidualRecord();
        data.path = pkg;
        data.name = name;
        data.pkgName = path;
    }
}
