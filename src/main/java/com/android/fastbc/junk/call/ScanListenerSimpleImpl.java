/*
 * No-op ScanListener: every callback has an empty body, so a subclass can override only the events
 * it needs and ignore the rest.
 */
package com.android.fastbc.junk.call;

import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkGroup;

public class ScanListenerSimpleImpl implements ScanListener {
    @Override
    public void OnCleanJunkCancel() {

    }

    @Override
    public void OnCleanJunkFinish() {

    }

    @Override
    public void OnCleanJunkProgress(JunkGroup info) {

    }

    @Override
    public void OnJunkSizeChange(long size) {

    }

    /**
     * The varargs array may hold any number of groups, including none; this default ignores it.
     */
    @Override
    public void OnScanEnd(JunkGroup... result) {

    }

    @Override
    public void OnScanGroupProgress(int type, JunkGroup info) {

    }

    @Override
    public void OnScanItemProgress(int type, BaseJunk info) {

    }

    @Override
    public void OnScanJunkCancel() {

    }

    @Override
    public void OnScanSelectChange(long size) {

    }

    @Override
    public void OnScanStart() {

    }
}
