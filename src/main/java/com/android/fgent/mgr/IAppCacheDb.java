/*
 * Contract for the three-table app cache. Inserts for path beans, path nodes and packages are
 * annotated for the main thread. The cursor queries are annotated for worker threads: two take id
 * lists and one takes a single package id.
 */
package com.android.fgent.mgr;

import android.database.Cursor;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.android.fgent.bean.TbAppPathBean;
import com.android.fgent.bean.TbAppPathNode;
import com.android.fgent.bean.TbAppPkg;

import java.util.List;

public interface IAppCacheDb extends IDBCreate {
    @MainThread
    void insertPathBeanItem(List<TbAppPathBean> arr);
    @MainThread
    void insertPathNodeItem(List<TbAppPathNode> arr);
    @MainThread
    void insertPkgItem(List<TbAppPkg> arr);
    @WorkerThread
    Cursor getAllPathBeanWhereInCursor(List<Long> arr);
    @WorkerThread
    Cursor getAllPathNodeWhereInCursor(List<Long> arr);
    @WorkerThread
    Cursor getAllPkgWhereInCursor(Long pkgId);
}
