/*
 * Deletes the selected items inside each checked junk group, reports each processed group with its
 * new size, and then signals completion through the callback. doInBackground drains the shared
 * cleanDatas list while holding its monitor. It takes every non-null group out of the list,
 * removes and cleans each checked item, and recomputes the group's size from the unchecked items
 * that remain. Each processed group is passed to publishProgress. onProgressUpdate forwards a
 * group to OnCleanJunkProgress unless the task is cancelled, and onPostExecute calls
 * OnCleanJunkFinish. The steps are the same as in CleanJunkGroup; only the log text differs.
 */
package com.android.fastbc.junk.run.del;

import android.content.Context;
import android.util.Log;

import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.junk.run.base.BaseJunkCleanThread;
import com.android.mcore.MCore;

import java.util.Iterator;
import java.util.List;

public class CleanBigFileJunkGroup extends BaseJunkCleanThread<JunkGroup> {
    /**
     * Returned by GetCancelTaskKey as the key this task is cancelled under; being the simple class
     * name, it differs from CleanJunkGroup's key.
     */
    public static String TaskKey = CleanBigFileJunkGroup.class.getSimpleName();
    private String Log_Type = "大文件垃圾: ";
    public CleanBigFileJunkGroup(Context context, List<JunkGroup> cleanDatas, JunkCleanCallback<JunkGroup> callback) {
        super(context, cleanDatas, callback);
    }

    @Override
    public String GetCancelTaskKey() {
        return TaskKey;
    }

    @Override
    public void OnTaskCancel() {
        super.OnTaskCancel();

        if(MCore.isLog()) Log.d("CleanJunk", Log_Type + "取消 ThreadId=" + getEvenKey());
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public Integer doInBackground(Void... voids) {
        // A task cancelled before it starts returns FAILED without touching cleanDatas.
        if(isCancel())return FAILED;

        if(cleanDatas != null){

            // The list's own monitor is held for the whole drain, so other code synchronising on
            // the same list waits until every group has been handled.
            synchronized (cleanDatas){
                if(cleanDatas != null && cleanDatas.size() > 0){
                    Iterator<JunkGroup> it = cleanDatas.iterator();
                    long temp_size;
                    JunkGroup ig;
                    while (it.hasNext()){
                        ig = it.next();
                        // Null entries are skipped before the remove, so they stay in the list;
                        // every other group is taken out even when it is not checked and therefore
                        // not cleaned.
                        if(ig == null)continue;
                        it.remove();

                        if(!ig.isCheckedDel())continue;
                        // Cancelling mid-run returns FAILED at once; groups already removed from
                        // cleanDatas stay removed.
                        if(isCancel())return FAILED;

                        temp_size = 0;
                        if(ig.junkList != null){
                            Iterator<? extends BaseJunk> it_a = ig.junkList.iterator();
                            BaseJunk item;
                            while (it_a.hasNext()){
                                if(isCancel())return FAILED;

                                item = it_a.next();
                                // Unchecked items stay in the group, and their sizes make up its
                                // new size. Example: a checked 5 MB item plus unchecked 2 MB and 1
                                // MB items leaves the latter two in junkList and sets size to 3
                                // MB.
                                if(!item.isCheckedDel()){
                                    temp_size += item.getSize();
                                    continue;
                                }

                                // The item leaves junkList before DoCleanJUnk is attempted.
                                it_a.remove();
                                item.DoCleanJUnk();
                            }
                        }

                        // A total of zero or below becomes 0, so a fully cleaned group reports no
                        // size.
                        if(temp_size > 0){
                            ig.size = temp_size;
                        }
                        else{
                            ig.size = 0;
                        }

                        publishProgress(ig);
                    }

                }
            }
        }

        return OK;
    }

    @Override
    public void onProgressUpdate(JunkGroup... values) {
        // Once the task is cancelled, groups are no longer forwarded to the callback.
        if(isCancel())return;

        JunkGroup item = values[0];
        if(item != null){
            if(MCore.isLog())Log.d("CleanJunk", Log_Type + " Type:" + item.junkType);

            if(callback != null){
                callback.OnCleanJunkProgress(item);
            }

        }
    }

    @Override
    public void onPostExecute(Integer integer) {
        // The result value is not examined, so a FAILED return leads to the same finish callback
        // as OK.
        if(MCore.isLog())Log.d("CleanJunk", Log_Type + "清理: 完成");

        if(callback != null){
            callback.OnCleanJunkFinish();
        }
    }
}
