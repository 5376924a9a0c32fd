/*
 * Contract for the ad-target store: one insert annotated for the main thread and one cursor query
 * annotated for worker threads.
 */
package com.android.fgent.mgr;

import android.database.Cursor;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.android.fgent.bean.TbADTargetItem;

import java.util.List;

public interface IADDb extends IDBCreate {
    @MainThread
    void insertTargetItem(List<TbADTargetItem> arr);

    @WorkerThread
    Cursor getAllPkgWhereInCursor(List<String> pkgList);
}
