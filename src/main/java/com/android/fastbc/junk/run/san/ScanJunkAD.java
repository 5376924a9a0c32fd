/*
 * Finds ad-related junk directories on mounted storage by resolving every path record in the
 * JunkDB ad table, and reports them largest first. doInBackground reads each row's target name and
 * encoded path, turns the path into a real directory through MemoryCacheJunkAD, and keeps each
 * existing path once as a JunkAD item. The items are sorted by size, and those with a positive
 * size are published. onProgressUpdate collects them into result and adds their sizes to temp.
 * onPostExecute wraps both in a J_AD JunkGroup for the callback.
 */
package com.android.fastbc.junk.run.san;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.android.fastbc.junk.JunkType;
import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkAD;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.junk.bean.PathBean;
import com.android.fastbc.junk.run.base.BaseJunkScanThread;
import com.android.fastbc.storage.StorageUtil;
import com.android.fastbc.utils.FileSizeHelper;
import com.android.fgent.JunkDB;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ScanJunkAD extends BaseJunkScanThread<BaseJunk> {

    public static String TaskKey = ScanJunkAD.class.getSimpleName();

    private String Log_Type = "广告垃圾: ";
    public ScanJunkAD(Context context, JunkCallback<BaseJunk> callback) {
        super(context, callback);
    }

    @Override
    public String GetCancelTaskKey() {
        return TaskKey;
    }

    @Override
    public void OnTaskCancel() {
        super.OnTaskCancel();

        if(isLog)Log.d(BaseJunkScanThread.TAG_SCAN, Log_Type + "取消 ThreadId=" + getEvenKey());
    }

    @Override
    public void onPreExecute() {

    }

    /**
     * Running total of published item sizes, read by onPostExecute for the group size and the log
     * line.
     */
    private long temp = 0;

    @Override
    public Integer doInBackground(Void... voids) {

        if(isCancel())return FAILED;
        // Without storage permission the scan returns FAILED and publishes nothing.
        if(!isPermissionOk())return FAILED;

        if(appContext != null){

            List<String> sd_path = StorageUtil.getAllMountedStoragePath();

            if(sd_path != null && sd_path.size() > 0){
                Cursor cursor = null;
                final Set<String> childNames = new HashSet<>();
                final List<JunkAD> junk_list = new ArrayList<>();

                try{
                    // A null selection is passed; columns 0 and 1 are read as the target name and
                    // the encoded path.
                    cursor = JunkDB.get().getADDbMgr().getAllPkgWhereInCursor(null);
                    while (cursor.moveToNext()){

                        String targetName = cursor.getString(0);
                        String pathMsg = cursor.getString(1);

                        String temp_md = MemoryCacheJunkAD.getADPathCache(pathMsg);
                        if(!TextUtils.isEmpty(temp_md)){
                            File temp = new File(temp_md);
                            // childNames stops two rows that resolve to the same directory from
                            // producing two items.
                            if(temp.exists() && !childNames.contains(temp_md)){
                                childNames.add(temp_md);

                                JunkAD ad = new JunkAD(temp,JunkType.Type.J_AD);
                                ad.targetName = targetName;
                                ad.pathMsg = pathMsg;
                                junk_list.add(ad);
                            }
                        }
                    }

                    if(junk_list.size() > 0){
                        // Comparing o2 to o1 puts larger sizes first: sizes 5, 20 and 1 are
                        // published as 20, 5, 1. A failing size read makes the pair compare as
                        // equal.
                        Collections.sort(junk_list, (o1, o2) -> {
                            try {
                                return Long.compare(o2.getSize(), o1.getSize());
                            }catch (Exception e){
                                e.printStackTrace();
                                return 0;
                            }
                        });

                        for (JunkAD item : junk_list){
                            // Items whose size is 0 are not reported.
                            if(item.getSize() > 0)
                                publishProgress(item);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    // The cursor is closed on every exit from the try.
                    if(cursor != null){
                        if(!cursor.isClosed())cursor.close();
                    }
                }
            }
        }


        return OK;
    }

    @Override
    public void onProgressUpdate(BaseJunk... values) {

        if(isCancel())return;

        PathBean item = values[0];
        if(item != null){
            // result is created with the first published item, so it stays null when nothing was
            // found, and the final group is then built from null.
            if(result == null){
                result = new ArrayList<>();
            }

            ((List) result).add(item);
            temp += item.getSize();

            if(callback != null && !isCancel()) ((JunkCallback) callback).OnScanJunkProgress(item);
        }
    }

    @Override
    public void onPostExecute(Integer integer) {

        // A cancelled scan reports no final group.
        if(isCancel())return;

        if(isLog)Log.d(BaseJunkScanThread.TAG_SCAN, Log_Type + FileSizeHelper.converSize(temp,2));

        if(callback != null && !isCancel()) {
            ( callback).OnScanJunkFinish(new JunkGroup(temp,result,JunkType.Type.J_AD));
        }
    }
}
