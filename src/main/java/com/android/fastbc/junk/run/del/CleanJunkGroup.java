/*
 * Cleans the checked junk groups handed to it: for each selected group it deletes the checked
 * items and keeps the unchecked ones. doInBackground empties the shared cleanDatas list under that
 * list's lock. For every checked group it removes and cleans the checked items and sets the
 * group's size to the sum of what is left. Each handled group is published. onProgressUpdate
 * passes it to OnCleanJunkProgress while the task is not cancelled, and onPostExecute ends the run
 * with OnCleanJunkFinish. The logic matches CleanBigFileJunkGroup; only the log wording differs.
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

public class CleanJunkGroup extends BaseJunkCleanThread<JunkGroup> {
    /**
     * Serves as this task's cancel key through GetCancelTaskKey.
     */
    public static String TaskKey = CleanJunkGroup.class.getSimpleName();
    public CleanJunkGroup(Context context, List<JunkGroup> cleanDatas, JunkCleanCallback<JunkGroup> callback) {
        super(context, cleanDatas, callback);
    }

    @Override
    public String GetCancelTaskKey() {
        return TaskKey;
    }

    @Override
    public void OnTaskCancel() {
        super.OnTaskCancel();

        if(MCore.isLog()) Log.d("CleanJunk", "  垃圾清理: 取消 ThreadId=" + getEvenKey());
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public Integer doInBackground(Void... voids) {
        // Cancelled before starting means FAILED with cleanDatas left untouched.
        if(isCancel())return FAILED;

        if(cleanDatas != null){

            // Synchronising on the list itself makes other code that locks the same list wait
            // until the drain finishes.
            synchronized (cleanDatas){
                if(cleanDatas != null && cleanDatas.size() > 0){
                    Iterator<JunkGroup> it = cleanDatas.iterator();
                    long temp_size;
                    JunkGroup ig;
                    while (it.hasNext()){
                        ig = it.next();
                        // A null entry is skipped before it is removed, so it remains in
                        // cleanDatas; every non-null group is removed whether or not it is
                        // checked.
                        if(ig == null)continue;
                        it.remove();

                        if(!ig.isCheckedDel())continue;
                        // A cancel seen here returns FAILED, and groups removed so far are not put
                        // back.
                        if(isCancel())return FAILED;

                        temp_size = 0;
                        if(ig.junkList != null){
                            Iterator<? extends BaseJunk> it_a = ig.junkList.iterator();
                            BaseJunk item;
                            while (it_a.hasNext()){
                                if(isCancel())return FAILED;

                                item = it_a.next();
                                // Items left unchecked remain in the group and are summed.
                                // Example: unchecked items of 4 MB and 6 MB beside a checked one
                                // give the group a size of 10 MB.
                                if(!item.isCheckedDel()){
                                    temp_size += item.getSize();
                                    continue;
                                }

                                // Removal from junkList comes before the cleaning call.
                                it_a.remove();
                                item.DoCleanJUnk();
                            }
                        }

                        // Any total of zero or below is stored as 0.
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
        // Progress after cancellation is dropped.
        if(isCancel())return;

        JunkGroup item = values[0];
        if(item != null){
            if(MCore.isLog())Log.d("CleanJunk", "  垃圾清理: Type:" + item.junkType);

            if(callback != null){
                callback.OnCleanJunkProgress(item);
            }

        }
    }

    @Override
    public void onPostExecute(Integer integer) {
        // The integer result is ignored, so FAILED and OK both end with OnCleanJunkFinish.
        if(MCore.isLog())Log.d("CleanJunk", "  垃圾清理: 完成");

        if(callback != null){
            callback.OnCleanJunkFinish();
        }
    }
}
