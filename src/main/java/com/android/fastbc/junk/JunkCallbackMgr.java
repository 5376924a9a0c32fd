/*
 * Relays each scan and clean event to every registered ScanListener, posting one call per listener
 * onto the main thread through a Handler. Listeners are the keys of a HashMap whose values are all
 * null, so the map works as a set and duplicates are ignored. Adding, removing and each event's
 * iteration all synchronize on that map, so registration changes never run during a loop over it.
 * Delivery order follows HashMap key order, not the order in which listeners were added.
 */
package com.android.fastbc.junk;

import android.os.Handler;
import android.os.Looper;

import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.junk.call.ScanListener;

import java.util.HashMap;

public class JunkCallbackMgr implements ScanListener {

    /**
     * Only the keys matter; the value is always null. The same map object is the lock for every
     * method, so it must not be replaced.
     */
    private HashMap<ScanListener, Object> listeners = new HashMap<>();

    /**
     * Bound to the main looper at construction, so listeners run on the UI thread whatever thread
     * raised the event.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * The callback is always posted to the main looper and runs later, after the caller has
     * released the listeners lock and finished iterating the key set.
     */
    private void Run(Runnable runnable) {
        uiHandler.post(runnable);
    }

    /**
     * Same as Run but waits the given number of milliseconds before the main thread runs the
     * callback.
     */
    private void RunDelayed(Runnable runnable, long delay) {
        uiHandler.postDelayed(runnable, delay);
    }

    public void AddScanListener(ScanListener listener) {
        if (listeners != null) {
            synchronized (listeners) {
                // The containsKey check makes a repeated add a no-op. A null listener can be
                // stored, but every dispatch loop skips it.
                if (listeners != null && !listeners.containsKey(listener)) {
                    listeners.put(listener, null);
                }
            }
        }
    }

    @Override
    public void OnCleanJunkCancel() {
        if (listeners != null) {
            synchronized (listeners) {
                // Each listener gets its own posted runnable, so one slow or throwing listener is
                // a separate main-thread task from the others.
                if (listeners != null)
                    for (ScanListener listener : listeners.keySet()) {
                        if (listener != null) {
                            // Removing a listener after this post does not cancel it; an event
                            // already queued still reaches that listener.
                            Run(() -> listener.OnCleanJunkCancel());
                        }
                    }
            }
        }
    }

    @Override
    public void OnCleanJunkFinish() {
        if (listeners != null) {
            synchronized (listeners) {
                if (listeners != null)
                    for (ScanListener listener : listeners.keySet()) {
                        if (listener != null) {
                            Run(() -> listener.OnCleanJunkFinish());
                        }
                    }
            }
        }
    }

    /**
     * @param junk 垃圾
     */
    @Override
    public void OnCleanJunkProgress(JunkGroup junk) {
        if (listeners != null) {
            synchronized (listeners) {
                if (listeners != null)
                    for (ScanListener listener : listeners.keySet()) {
                        if (listener != null) {
                            // The lambda holds the junk reference, not a snapshot, so the listener
                            // sees the object as it is when the main thread runs, not when the
                            // event was raised.
                            Run(() -> listener.OnCleanJunkProgress(junk));
                        }
                    }
            }
        }
    }

    @Override
    public void OnJunkSizeChange(long size) {
        if (listeners != null) {
            synchronized (listeners) {
                if (listeners != null)
                    for (ScanListener listener : listeners.keySet()) {
                        if (listener != null) {
                            Run(() -> listener.OnJunkSizeChange(size));
                        }
                    }
            }
        }
    }

    /**
     * @param junkGroups 垃圾组
     */
    @Override
    public void OnScanEnd(JunkGroup... junkGroups) {
        if (listeners != null) {
            synchronized (listeners) {
                if (listeners != null)
                    for (ScanListener listener : listeners.keySet()) {
                        if (listener != null) {
                            // Every listener receives the same varargs array instance, so a change
                            // one listener makes to it is visible to the others.
                            Run(() -> listener.OnScanEnd(junkGroups));
                        }
                    }
            }
        }
    }

    /**
     * @param group 组
     */
    @Override
    public void OnScanGroupProgress(int index, JunkGroup group) {
        if (listeners != null) {
            synchronized (listeners) {
                if (listeners != null)
                    for (ScanListener listener : listeners.keySet()) {
                        if (listener != null) {
                            // The index is a primitive copied at post time; the group, like other
                            // objects here, is shared by reference.
                            Run(() -> listener.OnScanGroupProgress(index, group));
                        }
                    }
            }
        }
    }

    /**
     * @param scanProcess 进程
     * @param junk        垃圾对象
     */
    @Override
    public void OnScanItemProgress(int scanProcess, BaseJunk junk) {
        if (listeners != null) {
            synchronized (listeners) {
                if (listeners != null)
                    for (ScanListener listener : listeners.keySet()) {
                        if (listener != null) {
                            Run(() -> listener.OnScanItemProgress(scanProcess, junk));
                        }
                    }
            }
        }
    }

    @Override
    public void OnScanJunkCancel() {
        if (listeners != null) {
            synchronized (listeners) {
                if (listeners != null)
                    for (ScanListener listener : listeners.keySet()) {
                        if (listener != null) {
                            Run(() -> listener.OnScanJunkCancel());
                        }
                    }
            }
        }
    }

    @Override
    public void OnScanSelectChange(long size) {
        if (listeners != null) {
            synchronized (listeners) {
                if (listeners != null)
                    for (ScanListener listener : listeners.keySet()) {
                        if (listener != null) {
                            Run(() -> listener.OnScanSelectChange(size));
                        }
                    }
            }
        }
    }

    @Override
    public void OnScanStart() {
        if (listeners != null) {
            synchronized (listeners) {
                if (listeners != null)
                    for (ScanListener listener : listeners.keySet()) {
                        if (listener != null) {
                            // The method reference binds the current listener when it is created,
                            // so it behaves like the lambdas in the other methods.
                            Run(listener::OnScanStart);
                        }
                    }
            }
        }
    }

    public void RemoveScanListener(ScanListener listener) {
        if (listeners != null) {
            synchronized (listeners) {
                // Removing a listener that is not registered does nothing.
                if (listeners != null && listeners.containsKey(listener)) {
                    listeners.remove(listener);
                }
            }
        }
    }

}
