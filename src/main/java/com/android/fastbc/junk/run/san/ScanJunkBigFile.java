/*
 * Searches every mounted storage for files of at least 10 MiB and reports each one as soon as it
 * is found. doInBackground checks the plain files at each storage root directly and collects the
 * root directories. CheckPartListFile then walks those directories breadth-first in three
 * consecutive slices on the same thread. CheckFileBig wraps a file in JunkBigFile and, if its size
 * meets the threshold, classifies it with CheckType and publishes it. onProgressUpdate collects
 * the results and a running total, which onPostExecute passes to the callback as a J_BigFile
 * group.
 */
package com.android.fastbc.junk.run.san;

import android.content.Context;
import android.util.Log;

import com.android.fastbc.junk.JunkType;
import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkBigFile;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.junk.bean.PathBean;
import com.android.fastbc.junk.run.base.BaseJunkScanThread;
import com.android.fastbc.storage.StorageUtil;
import com.android.fastbc.utils.FileSizeHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ScanJunkBigFile extends BaseJunkScanThread<BaseJunk> {

    public static String TaskKey = ScanJunkBigFile.class.getSimpleName();

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; a file of exactly this size counts as big.
     */
    private final long BIG_FILE_SIZE = 10 * 1024 * 1024;
    private String Log_Type = "大文件: ";
    public ScanJunkBigFile(Context context, JunkCallback<BaseJunk> callback) {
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

    private long temp = 0;

    @Override
    public Integer doInBackground(Void... voids) {

        if(isCancel())return FAILED;
        if(!isPermissionOk())return FAILED;

        if(appContext != null){

            List<String> sd_path = StorageUtil.getAllMountedStoragePath();

            if(sd_path != null && sd_path.size() > 0){
                List<File> file_list = new ArrayList<>();

                try{
                    // Directories from all storages go into one list, so a slice below may span
                    // more than one root.
                    for(String temp : sd_path){

                        File temp_parent = new File(temp);

                        if(temp_parent.exists()){

                            File[] childFiles = temp_parent.listFiles();

                            if(childFiles != null && childFiles.length > 0){
                                for (File file : childFiles){
                                    if(file.isDirectory()){
                                        file_list.add(file);
                                    }
                                    else{
                                        CheckFileBig(file);
                                    }
                                }
                            }

                        }
                    }

                    // The three calls cover the list exactly, with the last slice taking the
                    // remainder: 10 directories give [0,3), [3,6) and [6,10), and 2 give [0,0),
                    // [0,0) and [0,2).
                    CheckPartListFile(file_list,0,file_list.size() / 3);
                    CheckPartListFile(file_list,file_list.size() / 3,(file_list.size() / 3) * 2);
                    CheckPartListFile(file_list,(file_list.size() / 3) * 2,file_list.size());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }


        return OK;
    }

    private void CheckFileBig(File temp){
        // Missing entries and anything that is not a regular file are ignored.
        if(temp == null || !temp.exists() || !temp.isFile())return;

        JunkBigFile tempFile = new JunkBigFile(temp,JunkType.Type.J_BigFile);
        // The size comes from JunkBigFile's getSize, and CheckType runs only on files that pass
        // the threshold.
        if(tempFile.getSize() >= BIG_FILE_SIZE){
            tempFile.CheckType();
            publishProgress(tempFile);
        }
    }

    private void CheckPartListFile(final List<File> file_list,int start,int end){
        // Used as a FIFO queue: directories are appended at the tail and taken from the head, so
        // the walk goes level by level.
        final LinkedList<File> folders = new LinkedList<>();

        for(int i=start;i<end;i++){
            File temp = file_list.get(i);
            if(temp.isDirectory()){

                folders.add(temp);
            }
            else{
                CheckFileBig(temp);
            }
        }

        while (!folders.isEmpty()){
            File current = folders.removeFirst();

            // A directory that cannot be listed returns null and is skipped without error.
            File[] childFiles = current.listFiles();
            if(childFiles != null && childFiles.length > 0){
                for (File file : childFiles){
                    if(file.isDirectory()){
                        folders.add(file);
                    }
                    else{
                        CheckFileBig(file);
                    }
                }
            }
        }
    }

    @Override
    public void onProgressUpdate(BaseJunk... values) {

        if(isCancel())return;

        PathBean item = values[0];
        if(item != null){
            if(result == null){
                result = new ArrayList<>();
            }

            ((List) result).add(item);
            // temp accumulates the size of every reported file for the final group.
            temp += item.getSize();

            if(callback != null && !isCancel()) ((JunkCallback) callback).OnScanJunkProgress(item);
        }
    }

    @Override
    public void onPostExecute(Integer integer) {

        // A cancelled scan sends no final group.
        if(isCancel())return;

        if(isLog)Log.d(BaseJunkScanThread.TAG_SCAN, Log_Type + FileSizeHelper.converSize(temp,2));

        if(callback != null && !isCancel()) {
            ( callback).OnScanJunkFinish(new JunkGroup(temp,result,JunkType.Type.J_BigFile));
        }
    }

    public static void Stop(){
        // Posts the value 1 on the LiveEventBus channel named by TaskKey, the same key
        // GetCancelTaskKey returns.
        LiveEventBus.get(TaskKey).post(1);
    }
}
