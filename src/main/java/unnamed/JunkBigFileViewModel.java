/*
 * Holds the UI state of a large-file scan and publishes it through LiveData: the size shown, the
 * scan state (0 when started, 1 when ended) and the visible list. A listener registered with the
 * JunkBigFileMgr singleton adds one item per file found. When the scan ends, it rebuilds the list
 * from the manager's groups, sorts it and reapplies the type filter. Sorting reorders junkItems in
 * place. Filtering then resets every item's delete flag and posts either the full list or a subset
 * matching the type. Clearing the ViewModel unregisters the listener and stops the scan.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.fastbc.junk.JunkBigFileMgr;
import com.android.fastbc.junk.JunkType;
import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkBigFile;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.junk.call.ScanListener;
import com.android.fastbc.junk.call.ScanListenerSimpleImpl;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JunkBigFileViewModel extends AndroidViewModel {

    public MutableLiveData<Long> sizeLiveData = new MutableLiveData();
    public MutableLiveData<Integer> scanStateLiveData = new MutableLiveData<>();
    public MutableLiveData<List<JunkItem>> junkListLiveData = new MutableLiveData<>();
    /**
     * The master list; OnScanStart and OnScanEnd replace it with a new one, and filterByType posts
     * either this list or a filtered copy.
     */
    public List<JunkItem> junkItems = new ArrayList<>();
    public List<BaseJunk> bigFiles = new ArrayList<>();
    /**
     * A running sum of the sizes reported during the scan, reset at scan start.
     */
    public long bigFileTotal;

    // 当前选中的大文件类型
    public int selectedType = -1;
    /**
     * 1 sorts by size and 2 by name; sortJunk ignores any other value.
     */
    public int sortMode = 1;
    public boolean sortAscending = true;
    /**
     * Created the first time a name sort runs.
     */
    public Collator collator;

    public ScanListener scanListener = new ScanListenerSimpleImpl() {

        public void OnScanItemProgress(int index, BaseJunk junk) {
            // The posted size comes from the manager, not from bigFileTotal, and is taken before
            // this file is added.
            sizeLiveData.postValue(JunkBigFileMgr.get().getJunkSize());
            bigFileTotal += junk.getSize();
            bigFiles.add(junk);

            // Each progress item gets its own group holding the current total, but every such
            // group shares the one bigFiles list.
            JunkGroup group = new JunkGroup(bigFileTotal, bigFiles, JunkType.Type.J_BigFile);
            JunkItem item = new JunkItem(junk, group);
            item.inProgress = true;
            junkItems.add(item);
            // Posts the same growing list instance on every found file.
            junkListLiveData.postValue(junkItems);
        }

        public void OnScanEnd(JunkGroup... junkGroups) {
            // Progress items are dropped and the final list is rebuilt from the manager's groups.
            junkItems = new ArrayList<>();
            List<JunkGroup> groups = JunkBigFileMgr.get().getJunkGroup();
            if (groups != null) {
                for (JunkGroup group : groups) {
                    // Null groups and groups with no size are skipped.
                    if (group == null || group.size <= 0L) {
                        continue;
                    }

                    if (group.junkList != null) {
                        // Marks the whole size of the group as selected.
                        group.sizeSelect = group.size;
                        for (Object element : group.junkList) {
                            JunkItem junkItem = new JunkItem((BaseJunk) element, group);
                            junkItems.add(junkItem);
                        }
                    }
                }
            }
            scanStateLiveData.postValue(1);
            // Passing false forces a sort in the current mode even if nothing changed;
            // filterByType then posts the result.
            sortJunk(sortMode, sortAscending, false);
            // Reapplies the last filter; with the default -1, every item is ticked for deletion.
            filterByType(selectedType);
            sizeLiveData.postValue(JunkBigFileMgr.get().getJunkSize());
        }

        public void OnScanStart() {
            scanStateLiveData.postValue(0);
            sizeLiveData.postValue(0L);
            // Resets all progress state so a new scan starts from zero.
            bigFiles = new ArrayList<>();
            bigFileTotal = 0;
            junkItems = new ArrayList<>();
            junkListLiveData.postValue(junkItems);
        }

        public void OnScanSelectChange(long selectedSize) {
            //选中大小变化时更新显示
            sizeLiveData.postValue(selectedSize);
        }
    };

    public JunkBigFileViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        super.onCleared();

        // Unregisters the listener before stopping the scan.
        JunkBigFileMgr.get().RemoveScanListener(scanListener);
        JunkBigFileMgr.get().ScanStop();
    }

    public void startScan() {
        sizeLiveData.postValue(0l);
        JunkBigFileMgr.get().AddScanListener(scanListener);
        // A scan the manager has already finished is not restarted; only the listener is added.
        if (!JunkBigFileMgr.get().isScanFinish()) {
            JunkBigFileMgr.get().ScanStart();
        }
    }

    public void startClean() {
        JunkBigFileMgr.get().CleanStart();
    }

    //重新排序
    public void sortAndFilter(int sortMode, boolean ascending) {
        // Passing true makes a repeat of the current mode and direction skip the sort, but the
        // filter is still reapplied.
        sortJunk(sortMode, ascending, true);
        filterByType(selectedType);
    }

    //过滤显示类型
    public void filterByType(int type) {
        // A negative type shows everything and ticks every item; a non-negative type unticks every
        // item, including the hidden ones, and shows only files of that type.
        if (junkItems != null) {
            selectedType = type;
            int i;
            BaseJunk junk;
            if (type < 0) {
                for(i = 0; i < junkItems.size(); ++i) {
                    JunkItem item = junkItems.get(i);
                    if (item != null) {
                        junk = item.junk;
                        if (junk != null) {
                            junk.setCheckedDel(true);
                            // refreshSelection runs only for the last index, after all earlier
                            // flags are set; if that last entry is null or has no junk, it is not
                            // called.
                            if (i == junkItems.size() - 1) {
                                item.refreshSelection();
                            }
                        }
                    }
                }
                junkListLiveData.postValue(junkItems);
                // The manager is told to report the selected size once the flags have changed.
                JunkBigFileMgr.get().CallSelectSizeChange();
            } else {
                List<JunkItem> list = new ArrayList<>();
                for(i = 0; i < junkItems.size(); ++i) {
                    JunkItem item = junkItems.get(i);
                    if (item != null) {
                        junk = item.junk;
                        if (junk != null) {
                            junk.setCheckedDel(false);
                            if (i == junkItems.size() - 1) {
                                item.refreshSelection();
                            }
                            // The cast expects every item to wrap a JunkBigFile.
                            JunkBigFile file = (JunkBigFile) item.junk;
                            if (type == file.bigFileType) {
                                list.add(item);
                            }
                        }
                    }
                }
                junkListLiveData.postValue(list);
                JunkBigFileMgr.get().CallSelectSizeChange();
            }
        }
    }

    /**
     * Mode 1 sorts by size and mode 2 by name; other modes return without touching sortMode. When
     * skipIfUnchanged is true, a request that matches the current mode and direction does nothing.
     */
    public final void sortJunk(int mode, boolean ascending, boolean skipIfUnchanged) {
        switch(mode) {
            case 1:
                if (skipIfUnchanged && mode == sortMode && sortAscending == ascending) {
                    return;
                }

                sortMode = mode;
                sortAscending = ascending;

                try {
                    if (junkItems != null) {
                        // Locks on the list object while sorting; an exception is printed, and the
                        // list stays in whatever order the sort left it.
                        synchronized(junkItems) {
                            Collections.sort(junkItems, (left, right) -> {
                                return compareBySize(ascending, left, right);
                            });
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                return;
            case 2:
                if (skipIfUnchanged && mode == sortMode && sortAscending == ascending) {
                    return;
                }

                sortMode = mode;
                sortAscending = ascending;
                // Collator.getInstance uses the default locale's rules for name order.
                if (collator == null) {
                    collator = Collator.getInstance();
                }

                try {
                    if (junkItems != null) {
                        synchronized(junkItems) {
                            Collections.sort(junkItems, (left, right) -> {
                                return compareByName(ascending, left, right);
                            });
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            default:
        }
    }

    public final int compareByName(boolean ascending, JunkItem left, JunkItem right) {
        int sign = ascending ? 1 : -1;

        try {
            // Any exception, such as a null junk or name, is printed and counted as a tie.
            return sign * collator.compare(left.junk.getName(), right.junk.getName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * diff = right - left. Example: left 10, right 4 gives diff -6. With true, (false == true) is
     * false, so it returns -1 and 10 sorts before 4. With false it returns 1 and 4 comes first.
     */
    public static int compareBySize(boolean descendingFirst, JunkItem left, JunkItem right) {
        long diff = right.junk.getSize() - left.junk.getSize();
        return diff == 0L ? 0 : ((diff > 0L) == descendingFirst ? 1 : -1);
    }
}
