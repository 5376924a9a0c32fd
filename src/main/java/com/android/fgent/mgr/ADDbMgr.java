/*
 * Seeds the ad-target table once from a bundled raw JSON resource. checkInitDb parses the rows on
 * the io scheduler and passes them to insertTargetItem. insertTargetItem writes them in chunks of
 * 200, sets a preference flag and posts the step-finish event. The inherited isDbOping flag stops
 * a second load from starting while one runs, and hasDbReady reads the same preference flag.
 */
package com.android.fgent.mgr;

import android.database.Cursor;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.android.fgent.bean.TbADTargetItem;
import com.unity3d.player.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.JunkDatabase;
import unnamed.Observable;
import unnamed.Schedulers;

public class ADDbMgr extends BaseJunkDbMgr implements IADDb {
    /**
     * The step name is the payload of the finish event, and its MD5 hex is the preference key of
     * the completion flag.
     */
    private static String AD_insertTargetItem = "AD_insertTargetItem";

    private ADDbMgr() {
    }

    public static class Self {
        private final static ADDbMgr INSTANCE = new ADDbMgr();

        private Self() {
        }
    }

    /**
     * The singleton is created when Self is first loaded, which happens on the first call here.
     */
    public static ADDbMgr get() {
        return Self.INSTANCE;
    }

    @Override
    public void checkInitDb() {
        if (isDbOping) return;
        if (!getSp().getBoolean(Md5(AD_insertTargetItem), false)) {
            // Load the bundled rows from the raw resource on a background thread
            Observable.create(emitter -> {
                try {
                    isDbOping = true;
                    List<TbADTargetItem> arr = new ArrayList<>();
                    JSONObject FileContent = JsonResourceReader.readJsonObjectFromRaw(getContext(), R.raw.a_a);
                    JSONArray rowsList = FileContent.getJSONArray("rows");
                    for (int i = 0; i < rowsList.length(); i++) {
                        JSONArray _item = (JSONArray) rowsList.get(i);
                        // Column 1 and column 3 of each row become the two strings; the third
                        // value is always 0L.
                        arr.add(new TbADTargetItem(_item.get(1).toString(), _item.get(3).toString(), 0L));
                    }
                    insertTargetItem(arr);
                } catch (Exception e) {
                    // Clearing the flag lets a later checkInitDb retry. A null JSONObject from the
                    // reader ends up here as a NullPointerException from getJSONArray.
                    isDbOping = false;
                    OnStepError(AD_insertTargetItem, e);
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        } else {
            // The table is already loaded, but the event is still posted so listeners waiting on
            // this step can proceed.
            SendDbOpStepFinish(AD_insertTargetItem);
        }
    }

    @WorkerThread
    @Override
    public Cursor getAllPkgWhereInCursor(List<String> pkgList) {
        return JunkDatabase.getInstance().adTargetDao().queryAllCursor();
    }

    @Override
    public boolean hasDbReady() {
        return getSp().getBoolean(Md5(AD_insertTargetItem), false);
    }

    @MainThread
    @Override
    public void insertTargetItem(List<TbADTargetItem> arr) {
        Observable.create(emitter -> {
            String msg = "";
            if (arr != null && arr.size() > 0) {
                List toDb = new ArrayList<>();
                for (TbADTargetItem item : arr) {
                    toDb.add(item.data);
                }
                msg = "cnt = " + toDb.size();
                partList(AD_insertTargetItem, toDb, list -> JunkDatabase.getInstance().adTargetDao().insertAll(list));
            }
            // Set even for a null or empty list, so an empty resource still counts as loaded.
            getSp().edit().putBoolean(Md5(AD_insertTargetItem), true).apply();
            isDbOping = false;
            SendDbOpStepFinish(AD_insertTargetItem, msg);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
