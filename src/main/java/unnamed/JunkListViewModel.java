package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.fastbc.junk.JunkMgr;
import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.junk.call.ScanListener;
import com.android.fastbc.junk.call.ScanListenerSimpleImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The junk screen's model over JunkMgr. scanState: 0 scanning, 1 found junk (the groups and their entries are in
 * cleanList, all selected), 2 cleaning. While scanning, scanResults grows with each entry found and totalSize is the
 * size found so far; afterwards totalSize is the size selected. scanFinished turns true when a scan found nothing.
 */
public class JunkListViewModel extends AndroidViewModel {
    public MutableLiveData<Long> totalSize = new MutableLiveData<>();
    public MutableLiveData<List<BaseJunk>> scanResults = new MutableLiveData<>();
    public MutableLiveData<List<Object>> cleanList = new MutableLiveData<>();
    public MutableLiveData<Boolean> scanFinished = new MutableLiveData<>();
    public MutableLiveData<Integer> scanState = new MutableLiveData<>();
    private final List<BaseJunk> found = new ArrayList<>();
    private boolean scanning;

    public ScanListener scanListener = new ScanListenerSimpleImpl() {
        @Override
        public void OnScanStart() {
            scanning = true;
            found.clear();
            scanState.postValue(0);
            totalSize.postValue(0L);
            scanResults.postValue(new ArrayList<>(found));
        }

        @Override
        public void OnScanItemProgress(int type, BaseJunk junk) {
            found.add(junk);
            scanResults.postValue(new ArrayList<>(found));
        }

        @Override
        public void OnJunkSizeChange(long size) {
            if (scanning) {
                totalSize.postValue(size);
            }
        }

        @Override
        public void OnScanEnd(JunkGroup... groups) {
            scanning = false;
            List<Object> rows = new ArrayList<>();
            for (JunkGroup group : groups) {
                if (group != null && group.size > 0 && !group.junkList.isEmpty()) {
                    group.sizeSelect = group.size;
                    rows.add(group);
                    rows.addAll(group.junkList);
                }
            }
            if (rows.isEmpty()) {
                scanFinished.postValue(true);
            } else {
                cleanList.postValue(rows);
                scanState.postValue(1);
                JunkMgr.get().CallSelectSizeChange();
            }
        }

        @Override
        public void OnScanSelectChange(long size) {
            totalSize.postValue(size);
        }
    };

    public JunkListViewModel(@NonNull Application application) {
        super(application);
    }

    public void startScan() {
        JunkMgr.get().AddScanListener(scanListener, false);
        JunkMgr.get().ScanStart();
    }

    /** Deletes what is selected in cleanList. */
    public void clean() {
        scanState.postValue(2);
        JunkMgr.get().CleanStart();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        JunkMgr.get().RemoveScanListener(scanListener);
        JunkMgr.get().ScanStop();
    }
}
