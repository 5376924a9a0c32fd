/*
 * Common base for junk scan and clean tasks that lets a running task be cancelled by name over one
 * global event-bus channel. The constructor builds a key from the subclass prefix plus the
 * creation time to the second. bindEvent subscribes an observer that cancels this task when a
 * posted string matches that key. removeEvent must later unsubscribe it, since observeForever
 * keeps the observer registered with no lifecycle owner.
 */
package com.android.fastbc.junk.run.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.fastbc.thread.BaseThread;
import com.android.mcore.MCore;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class BaseJunkThread<T> extends BaseThread<Void, T, Integer> {
    public static final String ALL_THREAD_EVENT_PARENT = "JBTThread_EV_PARENT";

    private String EvenKey;

    protected boolean isLog;

    public Integer OK = 10000;
    public Integer FAILED = -10000;

    public BaseJunkThread(Context context) {
        super(context);
        isLog = MCore.isLog();
        String fKey = GetCancelTaskKey();
        if (!TextUtils.isEmpty(fKey)) {
            try {
                // The key ends in the creation time to the second, so a sender must get it from
                // getEvenKey. An empty prefix leaves the key null, and the task then cannot be
                // cancelled by event.
                String date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
                EvenKey = fKey + "_" + date;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    private Observer<String> cancelOb = s -> {
        //处理所有此事件
        if (!TextUtils.isEmpty(EvenKey) && EvenKey.equalsIgnoreCase(s)) {
            if (isLog) Log.d("JunkThread", "[EventTrigger]:" + EvenKey);
            if (!isCancel()) cancel();
        }
    };

    public abstract String GetCancelTaskKey();

    public void bindEvent() {
        try {
            if (isLog) Log.d("JunkThread", "[EventBind]:" + EvenKey);
            LiveEventBus.get(ALL_THREAD_EVENT_PARENT, String.class).observeForever(cancelOb);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public long checkTimeLog(String tag, long timeOld, String method) {
        long currTime = System.currentTimeMillis();
        // Elapsed milliseconds are divided by 1000f, so 1500 ms logs "1.5s". The returned time
        // serves as the start for the next check.
        if (isLog) Log.d("TIME_CHECK" + ":" + tag, method + " " + (currTime - timeOld) / 1000f + "s");
        return currTime;
    }

    public String getEvenKey() {
        return this.EvenKey;
    }

    public void removeEvent() {
        if (cancelOb != null) {
            try {
                LiveEventBus.get(ALL_THREAD_EVENT_PARENT, String.class).removeObserver(cancelOb);
                if (isLog) Log.d("JunkThread", "[EventRemoved]:" + EvenKey);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }
}
