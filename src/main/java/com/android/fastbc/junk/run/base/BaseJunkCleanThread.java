/*
 * Base for background clean tasks that keeps the items to clean and a callback for progress,
 * finish and cancel reports.
 */
package com.android.fastbc.junk.run.base;

import android.content.Context;

import java.util.List;

public abstract class BaseJunkCleanThread<T> extends BaseJunkThread<T> {
    protected List<T> cleanDatas;
    protected JunkCleanCallback<T> callback;
    protected T[] items;

    public BaseJunkCleanThread(Context context, List<T> cleanDatas, JunkCleanCallback<T> callback) {
        super(context);
        this.cleanDatas = cleanDatas;
        this.callback = callback;
    }


    @Override
    public void OnTaskCancel() {
        // Cancel is reported at most once, because the callback is cleared afterwards and a later
        // cancel or finish finds it null.
        if (callback != null) callback.OnCleanJunkCancel();
        callback = null;
    }

    @Override
    public void OnTaskFinish() {
        callback = null;
    }

    public interface JunkCleanCallback<T> {
        void OnCleanJunkProgress(T groupUi);

        void OnCleanJunkFinish();

        void OnCleanJunkCancel();
    }
}
