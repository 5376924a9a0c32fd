/*
 * Feeds a junk-file scan to the UI through LiveData fields, updated by a listener registered with
 * JunkBigFileMgr. startScan registers the listener and either forces a scan or starts one only if
 * the manager has not finished. The listener resets state on start, appends one item per progress
 * report, and on end rebuilds the items from the manager's groups. onCleared detaches the listener
 * and stops scanning. Every update uses postValue, so callbacks can deliver from any thread.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.fastbc.junk.JunkBigFileMgr;
import com.android.fastbc.junk.JunkType;
import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.junk.call.ScanListener;
import com.android.fastbc.junk.call.ScanListenerSimpleImpl;

import java.util.ArrayList;
import java.util.List;

public class JunkScanViewModel extends AndroidViewModel {

    public boolean fullScan;
    public MutableLiveData<Long> sizeLiveData = new MutableLiveData();
    /**
     * 0 is posted when a scan starts, and 1 when it ends with at least one item.
     */
    public MutableLiveData<Integer> stateLiveData = new MutableLiveData();
    public MutableLiveData<Boolean> emptyLiveData = new MutableLiveData();
    public MutableLiveData<List<JunkItem>> itemsLiveData = new MutableLiveData();
    /**
     * Running sum of sizes reported during progress. OnScanEnd reads the manager's total into a
     * local of the same name instead of this field.
     */
    public long totalSize;
    public List<JunkItem> junkItems = new ArrayList<>();
    public List<BaseJunk> scannedJunks = new ArrayList<>();

    public JunkScanViewModel(@NonNull Application application) {
        super(application);
    }

    public ScanListener scanListener = new ScanListenerSimpleImpl() {
        @Override
        public void OnScanEnd(JunkGroup... junkGroups) {
            // Replaces the list built during progress with a fresh one. Groups that are null, have
            // size 0 or less, or have a null junkList contribute no items.
            junkItems = new ArrayList<>();
            List<JunkGroup> all = JunkBigFileMgr.get().getJunkGroup();
            long totalSize = JunkBigFileMgr.get().getJunkSize();
            if (all != null) {
                for (JunkGroup group : all) {
                    if (group != null && group.size > 0) {
                        List<? extends BaseJunk> list = group.junkList;
                        if (list != null) {
                            // Sets each listed group's selected size to its full size.
                            group.sizeSelect = group.size;
                            for (BaseJunk one : list) {
                                JunkItem junkItem = new JunkItem(one, group);
                                junkItems.add(junkItem);
                            }
                        }
                    }
                }
            }
            // Empty is reported when the manager's total is 0 or less or no items were built. In
            // that case state is not set to 1 and itemsLiveData keeps its last posted list.
            if (totalSize <= 0 || junkItems.size() <= 0) {
                emptyLiveData.postValue(true);
            } else {
                // scan finished
                stateLiveData.postValue(1);
                // Posts the list object itself, whereas the progress and start callbacks post
                // copies.
                itemsLiveData.postValue(junkItems);
            }
        }

        @Override
        public void OnScanSelectChange(long selectSize) {
            sizeLiveData.postValue(selectSize);
        }

        @Override
        public void OnScanItemProgress(int type, BaseJunk junk) {
            sizeLiveData.postValue(JunkBigFileMgr.get().getJunkSize());
            // Each progress call wraps the shared scannedJunks list and the running total in a new
            // group. For example, after junks of 10 and 5 bytes, the second group is built with
            // total 15 and both junks.
            totalSize+=junk.getSize();
            scannedJunks.add(junk);
            JunkGroup group = new JunkGroup(totalSize, scannedJunks, JunkType.Type.J_BigFile);
            JunkItem junkItem = new JunkItem(junk, group);
            junkItem.addedDuringScan = true;
            junkItems.add(junkItem);
            // Posts a copy of the list each time, so observers never see later additions to it.
            itemsLiveData.postValue(new ArrayList<>(junkItems));
        }

        @Override
        public void OnScanStart() {
            // scanning
            stateLiveData.postValue(0);
            sizeLiveData.postValue(0l);
            // Clears the previous scan's lists and total before progress reports arrive, so
            // results from earlier scans don't accumulate.
            scannedJunks = new ArrayList<>();
            totalSize = 0;
            junkItems = new ArrayList<>();
            itemsLiveData.postValue(new ArrayList<>(junkItems));
        }
    };

    public void startScan(boolean forceScan) {
        StatsReporter.report(1001);
        fullScan = forceScan;
        sizeLiveData.postValue(0l);
        if (forceScan) {
            JunkBigFileMgr.get().AddScanListener(scanListener, false);
            JunkBigFileMgr.get().ScanStartForce();
        } else {
            JunkBigFileMgr.get().AddScanListener(scanListener, true);
            // Without force, a scan the manager reports as finished is not restarted; only the
            // listener is registered.
            if (!JunkBigFileMgr.get().isScanFinish()) {
                JunkBigFileMgr.get().ScanStart();
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        JunkBigFileMgr.get().RemoveScanListener(scanListener);
        JunkBigFileMgr.get().ScanStop();
    }
}
