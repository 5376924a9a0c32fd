/*
 * Wraps a new AppPathNodeRecord whose id takes the package id and whose name is given.
 */
package com.android.fgent.bean;

import unnamed.AppPathNodeRecord;

public class TbAppPathNode {
    public AppPathNodeRecord data;
    public TbAppPathNode(long pkgId,String name){
        data = new AppPathNodeRecord();
        data.id = pkgId;
        data.name = name;
    }
}
