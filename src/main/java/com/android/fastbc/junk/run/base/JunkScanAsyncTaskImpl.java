/*
 * Same lifecycle bridge as the clean runner, but for scan tasks that publish BaseJunk items. Run
 * starts it on the shared pool, and the cancel observer is registered before the work and removed
 * after the result.
 */
package com.android.fastbc.junk.run.base;

import android.os.AsyncTask;

import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.thread.BaseThread;
import com.android.fastbc.thread.ThreadPool;

public class JunkScanAsyncTaskImpl extends AsyncTask<Void, BaseJunk, Integer> implements BaseThread.ThreadInternalCallBack<Void, BaseJunk, Integer> {
    private BaseJunkThread<BaseJunk> thread;

    @Override
    public void CallPublishProgress(BaseJunk... junks) {
        publishProgress(junks);
    }

    @Override
    public Integer doInBackground(Void... voids) {
        try {
            return thread.doInBackground(voids);
        } catch (Exception ignored) {
            return thread.FAILED;
        }
    }

    @Override
    public void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        thread.onPostExecute(integer);
        thread.finish();
        // Unsubscribing after the result is delivered stops later cancel events from reaching a
        // finished task.
        thread.removeEvent();
    }

    @Override
    public void onProgressUpdate(BaseJunk... values) {
        super.onProgressUpdate(values);
        thread.onProgressUpdate(values);
    }

    private JunkScanAsyncTaskImpl(BaseJunkScanThread thread) {
        this.thread = thread;
        this.thread.BindCallBack(this);
    }

    public static void Run(BaseJunkScanThread scanJunkThread) {
        new JunkScanAsyncTaskImpl(scanJunkThread).executeOnExecutor(ThreadPool.get().getExecutor());
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        thread.bindEvent();
        thread.onPreExecute();
    }

}
