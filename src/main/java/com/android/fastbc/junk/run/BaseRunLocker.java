/*
 * Runs batches of tasks and records a stop key for each, so that Stop can later cancel all of
 * them; subclasses supply how a task runs, how its key is derived and how a key is stopped.
 */
package com.android.fastbc.junk.run;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRunLocker<T> {
    /**
     * Keys build up across Run calls and are cleared only by Stop; the list is also the lock that
     * both methods share.
     */
    private List<String> lastTaskEvenKey = new ArrayList<>();

    public void Run(IRun<T> task) {
        if (task != null) {
            synchronized (lastTaskEvenKey) {
                if (task != null) {
                    T[] tasks = task.getTasks();
                    if (tasks != null) {
                        for (T e : tasks) {
                            if (e != null) {
                                // The key is recorded before run(e); a task with an empty key
                                // still runs but cannot be stopped later.
                                String key = getEventKey(e);
                                if (!TextUtils.isEmpty(key)) {
                                    lastTaskEvenKey.add(key);
                                }
                                run(e);
                            }
                        }
                    }
                }
            }
        }
    }

    public void Stop() {
        if (lastTaskEvenKey != null && lastTaskEvenKey.size() > 0) {
            synchronized (lastTaskEvenKey) {
                if (lastTaskEvenKey != null) {
                    for (String key : lastTaskEvenKey) {
                        if (!TextUtils.isEmpty(key)) {
                            stopEvent(key);
                        }
                    }
                    lastTaskEvenKey.clear();
                }
            }
        }
    }

    abstract public String getEventKey(T t);

    abstract public void run(T t);

    abstract public void stopEvent(String t);

    public interface IRun<T> {
        T[] getTasks();
    }
}
