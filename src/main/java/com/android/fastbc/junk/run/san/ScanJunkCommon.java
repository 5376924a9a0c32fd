/*
 * Walks each mounted storage root and the folders below it, collecting files ending in .apk,
 * .log/.xlog or .tmp as junk items. doInBackground checks the root's direct entries itself, skips
 * a top-level folder named Android, and passes every other folder to CheckFileInLevel, which
 * recurses until checkFileLevel is reached. Each match goes through publishProgress, so
 * onProgressUpdate files it into one of three lists with a running byte total and forwards it to
 * the callback. When not cancelled, onPostExecute then reports three groups: logs, temp files,
 * then APKs.
 */
package com.android.fastbc.junk.run.san;

import android.content.Context;
import android.util.Log;

import com.android.fastbc.junk.JunkType;
import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkApk;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.junk.bean.JunkLog;
import com.android.fastbc.junk.bean.JunkTemp;
import com.android.fastbc.junk.bean.PathBean;
import com.android.fastbc.junk.run.base.BaseJunkScanThread;
import com.android.fastbc.storage.StorageUtil;
import com.android.fastbc.utils.FileSizeHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫描管理类 扫描垃圾 [通用垃圾扫描（在存储目录及其下若干级子目录中搜索.apk,.log,.xlog,.tmp 文件）]
 */
public class ScanJunkCommon extends BaseJunkScanThread<BaseJunk> {
    /**
     * Returned by GetCancelTaskKey as the key identifying this task for cancellation; it is
     * public, static and not final, so any code can change it.
     */
    public static String TaskKey = "ScanJunkCommon";
    /**
     * Log prefixes for the three categories, used by the size report in onPostExecute and by the
     * cancel messages in OnTaskCancel.
     */
    private String Log_Type1 = "安装包: ";
    private String Log_Type2 = "临时文件: ";
    private String Log_Type3 = "日志: ";

    // 检测的目录等级 设置为0=只检测第一级目录
    private int checkFileLevel = 4;

    /**
     * Running byte totals, grown in onProgressUpdate by each item's getSize and passed as the
     * group sizes in onPostExecute.
     */
    private long tempLog = 0;
    private long tempTemp = 0;
    private long tempApk = 0;

    /**
     * Filled only in onProgressUpdate, one list per category; each becomes the item list of its
     * JunkGroup.
     */
    protected List<JunkLog> resultLog = new ArrayList<JunkLog>();
    protected List<JunkTemp> resultTemp = new ArrayList<JunkTemp>();
    protected List<JunkApk> resultApk = new ArrayList<JunkApk>();

    @Override
    public void onPreExecute() {
    }

    @Override
    public Integer doInBackground(Void... nothing) {

        // Cancellation and the permission check both end the task with FAILED before any storage
        // is touched.
        if (isCancel()) {
            return FAILED;
        }

        if (!isPermissionOk()) {
            return FAILED;
        }

        BaseJunk m = null;
        if (appContext != null) {
            File file = null;
            List<String> list = StorageUtil.getAllMountedStoragePath();
            if ((list != null) && (list.size() > 0) && (checkFileLevel >= 0)) {
                for (String string : list) {
                    file = new File(string);
                    if (file.exists()) {
                        File[] fs = file.listFiles();
                        if ((fs != null) && (fs.length > 0)) {
                            for (File f : fs) {
                                if (f.exists()) {
                                    try {
                                        if (f.isFile()) {
                                            String name = f.getName();
                                            m = null;

                                            // Suffix tests are case-sensitive, so "A.APK" is not
                                            // matched. ".xlog" needs its own test: "x.xlog" ends
                                            // with "xlog", not ".log".
                                            if (name.endsWith(".apk")) {
                                                m = new JunkApk(f,
                                                        JunkType.Type.J_Apks);
                                            } else if (name.endsWith(".log")
                                                    || name.endsWith(".xlog")) {
                                                m = new JunkLog(f,
                                                        JunkType.Type.J_Log);
                                            } else if (name.endsWith(".tmp")) {
                                                m = new JunkTemp(
                                                        f,
                                                        JunkType.Type.J_Temp);
                                            }
                                            // Files with any other extension leave m null and are
                                            // not reported.
                                            if (m != null) {
                                                publishProgress(m);
                                            }
                                        } else {
                                            // Only the Android folder directly under a root is
                                            // skipped; folders named Android deeper down are still
                                            // searched by CheckFileInLevel.
                                            if (!"Android"
                                                    .equalsIgnoreCase(f
                                                            .getName())) {
                                                if (checkFileLevel > 0) {
                                                    try {
                                                        // Children of the root are level 0, so their own
                                                        // contents start at level 1.
                                                        CheckFileInLevel(f, 1);
                                                    } catch (Exception e) {
                                                        if (isLog) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Errors are only printed when isLog is set; one
                                        // unreadable entry does not stop the loop over the others.
                                        if (isLog) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }

                    }

                }
            }
        }
        // OK is returned even when appContext is null or no storage is mounted, in which case the
        // lists stay empty.
        return OK;
    }

    @Override
    public void onPostExecute(Integer result) {
        // A cancelled task skips both the size log and the finish callbacks.
        if (isCancel()) {
            return;
        }
        if (isLog) {
            Log.d(TAG_SCAN, Log_Type1
                    + FileSizeHelper.converSize(tempApk, 2));
            Log.d(TAG_SCAN, Log_Type2
                    + FileSizeHelper.converSize(tempTemp, 2));
            Log.d(TAG_SCAN, Log_Type3
                    + FileSizeHelper.converSize(tempLog, 2));
        }

        if (callback != null && !isCancel()) {
            // OnScanJunkFinish runs once per category, even for empty lists, so the callback
            // receives three groups per scan.
            callback.OnScanJunkFinish(new JunkGroup(tempLog, resultLog,
                    JunkType.Type.J_Log));
            callback.OnScanJunkFinish(new JunkGroup(tempTemp, resultTemp,
                    JunkType.Type.J_Temp));
            callback.OnScanJunkFinish(new JunkGroup(tempApk, resultApk,
                    JunkType.Type.J_Apks));
        }
    }

    @Override
    public void onProgressUpdate(BaseJunk... values) {
        if (isCancel()) {
            return;
        }
        // Only the first value is read; every publishProgress call here passes exactly one item.
        PathBean item = values[0];
        if (item != null) {
            if (item instanceof JunkApk) {
                tempApk = tempApk + item.getSize();
                resultApk.add((JunkApk) item);
                // The callback field is cast to the raw JunkCallback type to reach
                // OnScanJunkProgress.
                if (callback != null && !isCancel()) {
                    ((JunkCallback) callback).OnScanJunkProgress(item);
                }
            } else if (item instanceof JunkTemp) {
                tempTemp = tempTemp + item.getSize();
                resultTemp.add((JunkTemp) item);
                if (callback != null && !isCancel()) {
                    ((JunkCallback) callback).OnScanJunkProgress(item);
                }
            } else if (item instanceof JunkLog) {
                tempLog = tempLog + item.getSize();
                resultLog.add((JunkLog) item);
                if (callback != null && !isCancel()) {
                    ((JunkCallback) callback).OnScanJunkProgress(item);
                }
            }

        }
    }

    public ScanJunkCommon(Context context,
                          JunkCallback<BaseJunk> callback) {
        super(context, callback);
    }

    /**
     * Lists parent, reports matching files in it and recurses into its subfolders with thislevel +
     * 1; every failure is caught here so a recursive call never throws to the caller.
     */
    private void CheckFileInLevel(File parent, int thislevel) {
        if (parent == null || !parent.exists()) {
            return;
        }
        if (thislevel > checkFileLevel) {
            return;
        }
        File[] fs = parent.listFiles();
        if ((fs != null) && (fs.length > 0)) {
            try {
                BaseJunk m = null;
                String name = null;
                for (File f : fs) {
                    try {
                        name = f.getName();
                        if (f.isFile()) {
                            m = null;
                            if (name.endsWith(".apk")) {
                                m = new JunkApk(f, JunkType.Type.J_Apks);
                            } else if (name.endsWith(".log")
                                    || name.endsWith(".xlog")) {
                                m = new JunkLog(f, JunkType.Type.J_Log);
                            } else if (name.endsWith(".tmp")) {
                                m = new JunkTemp(f, JunkType.Type.J_Temp);
                            }
                            if (m != null) {
                                publishProgress(m);
                            }
                        } else {
                            // With checkFileLevel 4, the folder contents listed are at levels 1 to
                            // 4, so for root/a/b/c/d the files in d are checked but d's subfolders
                            // are not.
                            if (thislevel >= checkFileLevel) {
                                continue;
                            }
                            try {
                                CheckFileInLevel(f, thislevel + 1);
                            } catch (Exception e2) {
                                if (isLog) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e1) {
                        // Each child is handled in its own try, so an error on one file or folder
                        // does not end the listing of its siblings.
                        if (isLog) {
                            e1.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                if (isLog) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public String GetCancelTaskKey() {
        return TaskKey;
    }

    @Override
    public void OnTaskCancel() {
        // The base class handles the cancellation first; the log lines only report it, one per
        // category.
        super.OnTaskCancel();
        if (isLog) {
            Log.d(TAG_SCAN, Log_Type1 + "取消 ThreadId=" + getEvenKey());
            Log.d(TAG_SCAN, Log_Type2 + "取消 ThreadId=" + getEvenKey());
            Log.d(TAG_SCAN, Log_Type3 + "取消 ThreadId=" + getEvenKey());
        }
    }
}
