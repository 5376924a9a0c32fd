/*
 * Runs scan tasks through JunkScanAsyncTaskImpl and stops them by posting each task's key as a
 * String on the LiveEventBus channel "JBTThread_EV_PARENT", the same channel RunCleanMgr uses.
 */
package com.android.fastbc.junk.run;

import com.android.fastbc.junk.run.base.BaseJunkScanThread;
import com.android.fastbc.junk.run.base.JunkScanAsyncTaskImpl;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class RunScanMgr extends BaseRunLocker<BaseJunkScanThread> {
    private String event;

    @Override
    public String getEventKey(BaseJunkScanThread task) {
        return task.getEvenKey();
    }

    @Override
    public void run(BaseJunkScanThread task) {
        JunkScanAsyncTaskImpl.Run(task);
    }

    @Override
    public void stopEvent(String key) {
        if (event == null) {
            event = "JBTThread_EV_PARENT";
        }
        // Bus exceptions are printed and swallowed, so Stop still reaches later keys.
        try {
            LiveEventBus.get(event, String.class).post(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
