/*
 * Runs clean tasks through JunkCleanAsyncTaskImpl and stops them by posting each task's key as a
 * String on the LiveEventBus channel "JBTThread_EV_PARENT".
 */
package com.android.fastbc.junk.run;

import com.android.fastbc.junk.run.base.BaseJunkCleanThread;
import com.android.fastbc.junk.run.base.JunkCleanAsyncTaskImpl;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class RunCleanMgr extends BaseRunLocker<BaseJunkCleanThread> {
    private String event;

    @Override
    public String getEventKey(BaseJunkCleanThread task) {
        return task.getEvenKey();
    }

    @Override
    public void run(BaseJunkCleanThread task) {
        JunkCleanAsyncTaskImpl.Run(task);
    }

    @Override
    public void stopEvent(String key) {
        if (event == null) {
            event = "JBTThread_EV_PARENT";
        }

        // Any exception from the bus is printed and swallowed, so Stop keeps going through the
        // remaining keys.
        try {
            LiveEventBus.get(event, String.class).post(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
