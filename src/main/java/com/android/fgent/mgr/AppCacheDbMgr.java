/*
 * Seeds three cache tables (packages, path beans and path nodes) from three bundled raw JSON
 * resources, and exposes cursors over them. checkInitDb starts one independent load for each table
 * whose preference flag is unset. Each load parses a rows array, builds its bean list and calls
 * the matching insert method. That method writes in chunks of 200, sets the table's flag and posts
 * the table's finish event. Only the package load sets and clears the inherited isDbOping flag,
 * and hasDbReady needs all three flags.
 */
package com.android.fgent.mgr;

import android.database.Cursor;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.android.fgent.bean.TbAppPathBean;
import com.android.fgent.bean.TbAppPathNode;
import com.android.fgent.bean.TbAppPkg;
import com.unity3d.player.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.JunkDatabase;
import unnamed.Observable;
import unnamed.Schedulers;

public class AppCacheDbMgr extends BaseJunkDbMgr implements IAppCacheDb {
    /**
     * Each step name is both the payload of its finish event and, hashed with Md5, the key of its
     * completion flag.
     */
    private static String Cache_insertPathBeanItem = "Cache_insertPathBeanItem";
    private static String Cache_insertPathNodeItem = "Cache_insertPathNodeItem";
    private static String Cache_insertPkgItem = "Cache_insertPkgItem";

    private AppCacheDbMgr() {
    }

    public static class Self {
        private final static AppCacheDbMgr INSTANCE = new AppCacheDbMgr();

        private Self() {
        }
    }

    public static AppCacheDbMgr get() {
        return Self.INSTANCE;
    }

    @Override
    public void checkInitDb() {
        // Returns before any of the three loads while isDbOping is set, which the package load
        // holds until its insert completes or it fails.
        if (isDbOping) return;
        if (!getSp().getBoolean(Md5(Cache_insertPkgItem), false)) {
            Observable.create(emitter -> {
                try {
                    isDbOping = true;
                    List<TbAppPkg> arr = new ArrayList<>();
                    JSONObject FileContent = JsonResourceReader.readJsonObjectFromRaw(getContext(), R.raw.c_b);
                    JSONArray rowsList = FileContent.getJSONArray("rows");
                    for (int i = 0; i < rowsList.length(); i++) {
                        JSONArray _item = (JSONArray) rowsList.get(i);
                        // The package row takes column 1, then column 0, as longs, and column 2 as
                        // a string; this order differs from the path-bean row below.
                        arr.add(new TbAppPkg(_item.getLong(1), _item.getLong(0), _item.get(2).toString()));
                    }
                    insertPkgItem(arr);
                } catch (Exception e) {
                    // Only this load clears isDbOping on failure, because only it set the flag.
                    isDbOping = false;
                    OnStepError(Cache_insertPkgItem, e);
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        } else {
            // The flag is already set, so the finish event is posted at once and waiting listeners
            // see this step complete.
            SendDbOpStepFinish(Cache_insertPkgItem);
        }

        // Starts without waiting for the package load, so each table's flag and event are handled
        // on their own.
        if (!getSp().getBoolean(Md5(Cache_insertPathBeanItem), false)) {
            Observable.create(emitter -> {
                try {
                    List<TbAppPathBean> arr = new ArrayList<>();
                    JSONObject FileContent = JsonResourceReader.readJsonObjectFromRaw(getContext(), R.raw.c_ec);
                    JSONArray rowsList = FileContent.getJSONArray("rows");
                    for (int i = 0; i < rowsList.length(); i++) {
                        JSONArray _item = (JSONArray) rowsList.get(i);
                        arr.add(new TbAppPathBean(_item.getLong(0), _item.getLong(1), _item.get(2).toString()));
                    }
                    insertPathBeanItem(arr);
                } catch (Exception e) {
                    // A failure is only logged. The flag stays unset, so the next checkInitDb
                    // loads this table again, and no finish event is posted for it.
                    OnStepError(Cache_insertPathBeanItem, e);
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        } else {
            SendDbOpStepFinish(Cache_insertPathBeanItem);
        }

        if (!getSp().getBoolean(Md5(Cache_insertPathNodeItem), false)) {
            Observable.create(emitter -> {
                try {
                    List<TbAppPathNode> arr = new ArrayList<>();
                    JSONObject FileContent = JsonResourceReader.readJsonObjectFromRaw(getContext(), R.raw.c_d);
                    JSONArray rowsList = FileContent.getJSONArray("rows");
                    for (int i = 0; i < rowsList.length(); i++) {
                        JSONArray _item = (JSONArray) rowsList.get(i);
                        // Node rows carry a long id in column 0 and a string in column 1; a
                        // missing column throws a JSONException, which the catch below handles.
                        arr.add(new TbAppPathNode(_item.getLong(0), _item.getString(1)));
                    }
                    insertPathNodeItem(arr);
                } catch (Exception e) {
                    OnStepError(Cache_insertPathNodeItem, e);
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        } else {
            SendDbOpStepFinish(Cache_insertPathNodeItem);
        }
    }

    @WorkerThread
    @Override
    public Cursor getAllPathBeanWhereInCursor(List<Long> arr) {
        // Filters the path-bean table by the given id list through the DAO's where-in query.
        return JunkDatabase.getInstance().appPathBeanDao().queryWhereInCursor(arr);
    }

    @WorkerThread
    @Override
    public Cursor getAllPathNodeWhereInCursor(List<Long> arr) {
        return JunkDatabase.getInstance().appPathNodeDao().queryWhereInCursor(arr);
    }

    @WorkerThread
    @Override
    public Cursor getAllPkgWhereInCursor(Long pkgId) {
        // Unlike the two list queries, this one filters packages by a single id.
        return JunkDatabase.getInstance().appPkgDao().queryWhereInCursor(pkgId);
    }

    @Override
    public boolean hasDbReady() {
        // True only when all three loads have finished; one failed table keeps this false.
        return getSp().getBoolean(Md5(Cache_insertPkgItem), false)
                && getSp().getBoolean(Md5(Cache_insertPathBeanItem), false)
                && getSp().getBoolean(Md5(Cache_insertPathNodeItem), false);
    }

    @MainThread
    @Override
    public void insertPathBeanItem(List<TbAppPathBean> arr) {
        Observable.create(emitter -> {
            // Stays null for an empty list, which the base class logs the same as an empty
            // message.
            String msg = null;
            if (arr != null && arr.size() > 0) {
                List toDb = new ArrayList<>();
                for (TbAppPathBean item : arr) {
                    toDb.add(item.data);
                }
                msg = "cnt = " + toDb.size();
                partList(Cache_insertPathBeanItem, toDb, list -> JunkDatabase.getInstance().appPathBeanDao().insertAll(list));
            }
            // Set only after partList returns, so an interrupted insert leaves the flag unset and
            // checkInitDb loads the table again.
            getSp().edit().putBoolean(Md5(Cache_insertPathBeanItem), true).apply();
            SendDbOpStepFinish(Cache_insertPathBeanItem, msg);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @MainThread
    @Override
    public void insertPathNodeItem(List<TbAppPathNode> arr) {
        Observable.create(emitter -> {
            String msg = null;
            if (arr != null && arr.size() > 0) {
                List toDb = new ArrayList<>();
                for (TbAppPathNode item : arr) {
                    toDb.add(item.data);
                }
                msg = "cnt = " + toDb.size();
                partList(Cache_insertPathNodeItem, toDb, list -> JunkDatabase.getInstance().appPathNodeDao().insertAll(list));
            }
            getSp().edit().putBoolean(Md5(Cache_insertPathNodeItem), true).apply();
            SendDbOpStepFinish(Cache_insertPathNodeItem, msg);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @MainThread
    @Override
    public void insertPkgItem(List<TbAppPkg> arr) {
        Observable.create(emitter -> {
            String msg = null;
            if (arr != null && arr.size() > 0) {
                List toDb = new ArrayList<>();
                for (TbAppPkg item : arr) {
                    toDb.add(item.data);
                }
                msg = "cnt = " + toDb.size();
                partList(Cache_insertPkgItem, toDb, list -> JunkDatabase.getInstance().appPkgDao().insertAll(list));
            }
            getSp().edit().putBoolean(Md5(Cache_insertPkgItem), true).apply();
            // Only the package insert clears isDbOping, which ends the guard that checkInitDb
            // tests.
            isDbOping = false;
            SendDbOpStepFinish(Cache_insertPkgItem, msg);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
