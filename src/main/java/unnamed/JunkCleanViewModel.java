/*
 * Feeds a junk-cleaning screen through LiveData: clean progress, junk size text, big-file size
 * parts and a permission flag. The constructor attaches listeners to SessionManager, a
 * LiveEventBus channel and a throttling CleanProgress. startScan reads current sizes and
 * subscribes to JunkBigFileMgr and JunkMgr, and onCleared detaches all of these. Despite the field
 * names, JunkMgr sizes go through the throttler into the bigFileSize fields, while JunkBigFileMgr
 * sizes are formatted into junkSizeText. All updates use postValue, so they can come from any
 * thread.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.fastbc.junk.JunkBigFileMgr;
import com.android.fastbc.junk.JunkMgr;
import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.junk.call.ScanListener;
import com.android.fastbc.junk.call.ScanListenerSimpleImpl;
import com.android.fastbc.utils.FileSizeHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class JunkCleanViewModel extends AndroidViewModel {
    public MutableLiveData junkTitle = new MutableLiveData();
    public MutableLiveData junkSizeText = new MutableLiveData();
    public MutableLiveData cleanProgressReached = new MutableLiveData();

    public MutableLiveData bigFileFound = new MutableLiveData();
    public MutableLiveData bigFileSizeNumber = new MutableLiveData();
    public MutableLiveData bigFileSizeUnit = new MutableLiveData();
    public MutableLiveData permissionGranted = new MutableLiveData();
    // 1 MiB
    public long bigFileThreshold = 1048576L;

    public JunkCleanViewModel(@NonNull Application application) {
        super(application);
        // The listeners live in fields so that onCleared can unregister exactly the instances
        // registered here and in startScan.
        cleanProgressListener = progress -> updateProgress(progress);
        // Each big-file scan or clean event ignores its payload and simply re-reads the current
        // size from JunkBigFileMgr.
        bigFileScanListener = new ScanListenerSimpleImpl() {
            @Override
            public void OnCleanJunkFinish() {
                super.OnCleanJunkFinish();
                refreshBigFileSize();
            }

            @Override
            public void OnCleanJunkProgress(JunkGroup junkGroup) {
                super.OnCleanJunkProgress(junkGroup);
                refreshBigFileSize();
            }

            @Override
            public void OnScanEnd(JunkGroup... junkGroupArr) {
                super.OnScanEnd(junkGroupArr);
                refreshBigFileSize();
            }

            @Override
            public void OnScanItemProgress(int i, BaseJunk baseJunk) {
                super.OnScanItemProgress(i, baseJunk);
                refreshBigFileSize();
            }
        };
        junkScanListener = new ScanListenerSimpleImpl() {
            @Override
            public void OnJunkSizeChange(long j) {
                super.OnJunkSizeChange(j);
                refreshJunkSize();
            }
        };
        throttleListener = (j, j2, j3) -> formatBigFileSize(j, j2, j3);
        integerObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    onPermissionResult(integer);
                }
            }
        };
        SessionManager.getInstance().addListener(cleanProgressListener);
        // Size updates are throttled to one every 500 ms
        throttler = new CleanProgress.CleanProgressBuilder()
                .setInterval(500L)
                .build(throttleListener);
        // observeForever has no lifecycle owner, so the matching removeObserver in onCleared is
        // what stops delivery.
        LiveEventBus.get(StringCodec.decode("", ""), Integer.class)
                .observeForever(integerObserver);
    }

    public final void onPermissionResult(int i) {
        // Only result code 1001 is handled, and permission counts as granted when
        // checkStatus(1001) returns zero.
        if (1001 == i) {
            permissionGranted.postValue(StatsReporter2.checkStatus(1001) == 0);
        }
    }

    public final void updateProgress(SessionManager.CleanProgress cleanProgress) {
        if (cleanProgress != null) {
            junkTitle.postValue(cleanProgress.progress + StringCodec.decode("", ""));
            // The flag turns true from 70 upward: for example, 69 gives false and 70 gives true.
            cleanProgressReached.postValue(cleanProgress.progress >= 70);
        }
    }

    public final void postBigFileSize(long j, String str, String str2, String str3) {
        bigFileSizeNumber.postValue(str2);
        bigFileSizeUnit.postValue(str3);
        // The formatted first part is ignored; only the number and the unit are posted.
        bigFileFound.postValue(j >= bigFileThreshold);
    }

    public final void formatBigFileSize(long j, long j2, long j3) {
        try {
            float f = (float) j;
            // Only the first size argument is used. It is converted to float for formatting, and
            // the original long is kept for the threshold test. A formatting exception is printed
            // and that update is dropped.
            FileSizeHelper.converSize(f, 2, (str, str2, str3) -> postBigFileSize(j, str, str2, str3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateJunkSizeText(String str, String str2, String str3) {
        // The first formatted part is dropped, and the number and unit are joined with a space.
        junkSizeText.postValue(str2 + " " + str3);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        SessionManager.getInstance().removeListener(cleanProgressListener);
        JunkBigFileMgr.get().RemoveScanListener(bigFileScanListener);
        JunkMgr.get().RemoveScanListener(junkScanListener);
        throttler.release();
        LiveEventBus.get(StringCodec.decode("", ""), Integer.class).removeObserver(integerObserver);
    }

    public void startScan() {
        SessionManager.getInstance().notifyListener(cleanProgressListener);
        // Sizes are read once, with cached initial values allowed, before the scan listeners are
        // added, so the screen shows a value before any scan event arrives.
        updateBigFileSize(true);
        JunkBigFileMgr.get().AddScanListener(bigFileScanListener);
        updateJunkSize(true);
        JunkMgr.get().AddScanListener(junkScanListener);
        // Checks the permission directly here rather than waiting for a bus event.
        onPermissionResult(1001);
    }

    public final void refreshBigFileSize() {
        updateBigFileSize(false);
    }

    /**
     * When z is true, a positive initial cache value replaces the live size. A size of zero or
     * less posts a fixed text instead of formatting a number.
     */
    public final void updateBigFileSize(boolean z) {
        long junkSize = JunkBigFileMgr.get().getJunkSize();
        if (z) {
            long j = JunkBigFileMgr.get().getInitSizeCache();
            if (j > 0) {
                junkSize = j;
            }
        }
        if (junkSize <= 0) {
            junkSizeText.postValue(StringCodec.decode("", ""));
        } else {
            FileSizeHelper.converSize(junkSize, 2, (str, str2, str3) -> updateJunkSizeText(str, str2, str3));
        }
    }

    public final void refreshJunkSize() {
        updateJunkSize(false);
    }

    public final void updateJunkSize(boolean z) {
        long j;
        long initSizeCache;
        long junkSize = JunkMgr.get().getJunkSize();
        // Same cache rule as updateBigFileSize: for example, a live size of 300 with a cache of 0
        // gives 300, and a cache of 800 with z true gives 800. While isInFirstFakeJun is true,
        // getJunkSizeFake overrides both.
        if (!z || (initSizeCache = JunkMgr.get().getInitSizeCache()) <= 0) {
            j = junkSize;
        } else {
            j = initSizeCache;
        }
        if (JunkMgr.get().isInFirstFakeJun()) {
            j = JunkMgr.get().getJunkSizeFake();
        }
        if (throttler != null) {
            // The throttler later hands this value to throttleListener, which is
            // formatBigFileSize.
            throttler.update(j);
        }
    }
    public SessionManager.CleanProgressListener cleanProgressListener;
    public ScanListener bigFileScanListener;
    public ScanListener junkScanListener;
    public CleanProgress throttler;
    public CleanProgress.CleanProgressListener throttleListener;
    public Observer integerObserver;
}
