/*
 * Contract for a residual store of beans and packages: main-thread inserts for each list, plus
 * worker-thread cursor queries that each take a list of strings.
 */
package com.android.fgent.mgr;

import android.database.Cursor;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.android.fgent.bean.TbResidualBean;
import com.android.fgent.bean.TbResidualPkg;

import java.util.List;

public interface IResidualDb extends IDBCreate {
    @MainThread
    void insertBean(List<TbResidualBean> arr);
    @MainThread
    void insertPkg(List<TbResidualPkg> arr);

    @WorkerThread
    Cursor getAllBeanWhereInCursor(List<String> arr);
    @WorkerThread
    Cursor getAllPkgWhereInCursor(List<String> arr);
}
