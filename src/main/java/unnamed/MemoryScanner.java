/*
 * Runs a memory scan of apps on a background scheduler and hands start, progress and finish events
 * to a listener on the main thread. Subscribing creates the Observable on first use; its create
 * block calls scan, which starts ScanLauncher with a ScanForwarder that wraps each callback in a
 * ScanEvent with state 1 for start, 2 for progress or 3 for finish. dispatchEvent stores the
 * finished list in apps. startScan also sets pendingRestart, so the finish path then calls
 * collectStoredApps, which sets apps to null again.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.mcore.MCore;

import java.util.ArrayList;
import java.util.List;

public class MemoryScanner {
    public Context context;
    public List<AppInfo> apps = new ArrayList();
    public Observable scanSource;
    /**
     * Size bounds for the scan; -1 (or 0) leaves the request's own default, because scan copies
     * only positive values.
     */
    public long maxSize = -1;
    public long minSize = -1;
    public boolean pendingRestart;

    public MemoryScanner(Context context) {
        // Keeps only the application context, so the scanner does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public List collectStoredApps() {
        return collectApps(null);
    }

    // Drops the stored scan result; the returned list stays empty.
    public final List collectApps(List list) {
        ArrayList newList = new ArrayList();
        List<AppInfo> oldList = this.apps;
        this.apps = null;
        // A null argument selects the stored list, which has already been detached from apps.
        if (list == null) {
            list = oldList;
        }
        if (list != null) {
            list.size();
        }
        return newList;
    }

    public List collectAppsFrom(List list) {
        return collectApps(list);
    }

    /**
     * Returns this for chaining, even when no source exists. Each event goes to dispatchEvent
     * together with the listener given here.
     */
    public MemoryScanner subscribe(ScanListener2 listener) {
        ensureSource();
        Observable observable = scanSource;
        if (observable == null) {
            return this;
        }
        observable.subscribeOn(Schedulers.background()).observeOn(MainSchedulers.mainThread()).subscribe(event -> dispatchEvent(listener, (ScanEvent) event));
        return this;
    }

    /**
     * Once the listener has received the finished list, the stored result is dropped.
     */
    public void startScan(ScanListener2 listener) {
        pendingRestart = true;
        subscribe(listener);
    }

    public final void ensureSource() {
        // The source is created once and reused by later subscriptions.
        if (scanSource != null) {
            return;
        }
        scanSource = Observable.create(emitter -> scan(emitter));
    }

    /**
     * Null events are ignored and states other than 1 to 3 are dropped. The listener may be null,
     * in which case only the logging and the stored result change.
     */
    public final void dispatchEvent(ScanListener2 listener, ScanEvent event) {
        if (event != null) {
            switch (ScanEvent.getState(event)) {
                case 1:
                    if (MCore.isLog()) {
                        Log.d("ScanMemory", "OnProcessCheckStart :-----");
                    }
                    if (listener != null) {
                        listener.onStart();
                        return;
                    }
                    return;
                case 2:
                    if (MCore.isLog()) {
                        Log.d("ScanMemory", "OnProcessCheckProgress :" + ScanEvent.getProgress(event).toString());
                    }
                    if (listener != null) {
                        listener.onProgress(ScanEvent.getProgress(event));
                        return;
                    }
                    return;
                case 3:
                    if (MCore.isLog()) {
                        Log.d("ScanMemory", "OnProcessCheckEnd  :----- AppCount =" + ScanEvent.getApps(event).size());
                    }
                    // The list is stored before the listener is called, so it is visible during
                    // onFinished; when pendingRestart is set it is cleared straight after.
                    this.apps = ScanEvent.getApps(event);
                    if (listener != null) {
                        listener.onFinished(ScanEvent.getApps(event));
                    }
                    if (pendingRestart) {
                        collectStoredApps();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public final void scan(Emitter emitter) {
        ScanRequest request = new ScanRequest();
        // Only positive bounds are copied, e.g. a minSize of 0 or -1 leaves the request's own
        // value.
        if (this.minSize > 0) {
            request.minSize = this.minSize;
        }
        if (this.maxSize > 0) {
            request.maxSize = this.maxSize;
        }
        // The forwarder turns the launcher's listener callbacks into emissions on this emitter.
        request.listener = new ScanForwarder(this, emitter);
        ScanLauncher.start(this.context, request);
    }

    /**
     * Scan event carrying a state code and, depending on the constructor, either one progress item
     * or the final list; the other field stays null.
     */
    public class ScanEvent {
        public AppInfo progress;
        public int state;
        public List<AppInfo> apps;

        public ScanEvent(List list, int i) {
            this.apps = list;
            this.state = i;
        }

        public ScanEvent(AppInfo scanInfo, int i) {
            this.progress = scanInfo;
            this.state = i;
        }

        public ScanEvent(int i) {
            this.state = i;
        }

        public static int getState(ScanEvent event) {
            return event.state;
        }

        public static AppInfo getProgress(ScanEvent event) {
            return event.progress;
        }

        public static List<AppInfo> getApps(ScanEvent event) {
            return event.apps;
        }
    }
}
