/*
 * Callback contract whose methods pass scan and clean events to a listener as single BaseJunk
 * items, as JunkGroup batches (varargs at scan end) or as long sizes.
 */
package com.android.fastbc.junk.call;

import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkGroup;

public interface ScanListener {
    void OnCleanJunkCancel();

    void OnCleanJunkFinish();

    void OnCleanJunkProgress(JunkGroup junkGroup);

    void OnJunkSizeChange(long size);

    void OnScanEnd(JunkGroup... junkGroup);

    void OnScanGroupProgress(int type, JunkGroup junkGroup);

    void OnScanItemProgress(int type, BaseJunk baseJunk);

    void OnScanJunkCancel();

    void OnScanSelectChange(long size);

    void OnScanStart();
}
