/*
 * Abstract task shape with background work, progress and result hooks, plus finish and cancel
 * flags. The class runs nothing itself: a runner calls doInBackground, and publishProgress is
 * routed through a bound ThreadInternalCallBack. finish and cancel queue OnTaskFinish or
 * OnTaskCancel on the main looper when they are first called.
 */
package com.android.fastbc.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.android.mcore.MCore;

/**
 * 线程基类
 * @param <Params>   启动任务参数
 * @param <Progress> 任务进度
 * @param <Result>   结果
 */
public abstract class BaseThread<Params, Progress, Result>{
    protected Context appContext;
    private boolean finish , cancel;
    protected static final boolean isLog = MCore.isLog();
    /**
     * Bound to the main looper, so OnTaskFinish and OnTaskCancel run on the main thread whichever
     * thread calls finish or cancel.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public BaseThread(Context a){
        appContext = a;
    }

    /**
     * 主线程任务启动前回调
     */
    @MainThread
    public void onPreExecute(){}

    /**
     * 主线程
     * 完成任务结果回调
     * @param result 结果
     */
    @MainThread
    public abstract void onPostExecute(Result result);

    /**
     * 主线程中
     * 返回任务进度回调
     * @param values 进度
     */
    @MainThread
    public abstract void onProgressUpdate(Progress... values);

    /**
     * 工作线程
     * 开始执行任务
     * @param params 任务参数
     * @return 任务结果
     */
    @WorkerThread
    public abstract Result doInBackground(Params... params);


    /**
     * 主线程
     * 任务完成时的回调，执行在主线程
     * 处理各种收尾事宜
     */
    @MainThread
    public abstract void OnTaskFinish();


    /**
     * 主线程
     * 任务取消时的回调，执行在主线程
     * 处理各种收尾事宜
     */
    @MainThread
    public abstract void OnTaskCancel();

    /**
     *
     * 工作线程中
     * 通过绑定的回调发布任务进度
     * @param values 任务进度会传过去回调
     */
    @WorkerThread
    public void publishProgress(Progress... values) {
        // Without a bound callback, progress values are dropped silently.
        if(mCallBack != null)
            mCallBack.CallPublishProgress(values);
    }
    protected ThreadInternalCallBack<Params, Progress, Result> mCallBack;
    public void BindCallBack(ThreadInternalCallBack<Params, Progress, Result> callBack){
        mCallBack = callBack;
    }
    public interface ThreadInternalCallBack<Params, Progress, Result>{
        void CallPublishProgress(Progress... values);
    }


    /**
     * 任务完成回调
     */
    public void finish(){
        // Only the first call posts OnTaskFinish; later calls just keep the flag set.
        boolean isFirst = !isFinish();
        finish = true;
        if(isFirst){
            mainHandler.post(this::OnTaskFinish);
        }
    }
    public boolean isFinish() {
        return finish;
    }

    public boolean isCancel() {
        return cancel;
    }
    public void cancel() {
        boolean isFirst = !isCancel();
        cancel = true;
        // OnTaskCancel is posted only on the first cancel and only if finish has not run yet. A
        // finish after a cancel still posts OnTaskFinish.
        if(!isFinish() && isFirst)
            mainHandler.post(this::OnTaskCancel);
    }
}
