/*
 * Runs a clean task on the shared thread pool by wrapping it in an AsyncTask and forwarding each
 * stage to it. Pre-execute binds the cancel event and then runs the task's setup. Background work
 * and progress are relayed to the task. Post-execute delivers the result, finishes the task and
 * unsubscribes it from the event bus.
 */
package com.android.fastbc.junk.run.base;

import android.os.AsyncTask;

import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.thread.BaseThread;
import com.android.fastbc.thread.ThreadPool;

public class JunkCleanAsyncTaskImpl extends AsyncTask<Void, JunkGroup, Integer> implements BaseThread.ThreadInternalCallBack<Void, JunkGroup, Integer> {
    private BaseJunkThread<JunkGroup> thread;

    @Override
    public void CallPublishProgress(JunkGroup... groups) {
        publishProgress(groups);
    }

    @Override
    public Integer doInBackground(Void... voids) {
        try {
            // Any exception from the task's work becomes its FAILED code, so the result still
            // reaches onPostExecute and its cleanup.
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
        thread.removeEvent();
    }

    @Override
    public void onProgressUpdate(JunkGroup... values) {
        super.onProgressUpdate(values);
        thread.onProgressUpdate(values);
    }

    private JunkCleanAsyncTaskImpl(BaseJunkCleanThread thread) {
        this.thread = thread;
        // Binding this wrapper lets the task's progress calls reach publishProgress and then
        // onProgressUpdate on the main thread.
        this.thread.BindCallBack(this);
    }

    public static void Run(BaseJunkCleanThread scanJunkCleanThread) {
        new JunkCleanAsyncTaskImpl(scanJunkCleanThread).executeOnExecutor(ThreadPool.get().getExecutor());
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        thread.bindEvent();
        thread.onPreExecute();
    }
}
