/*
 * Wraps a new ResidualPkgRecord holding the given id and package name.
 */
package com.android.fgent.bean;

import unnamed.ResidualPkgRecord;

public class TbResidualPkg {
    public ResidualPkgRecord data;
    public TbResidualPkg(long id,String pkgName){
        data = new ResidualPkgRecord();
        data.id = id;
        data.pkgName = pkgName;
    }
}
