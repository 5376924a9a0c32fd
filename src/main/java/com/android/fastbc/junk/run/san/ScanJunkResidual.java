/*
 * Finds folders left by apps that are no longer installed. getInstalledPkgIDs turns installed
 * package names into ids stored in the residual database. doInBackground loads residual rows whose
 * path matches a key from JunkPathHelper.getFilePathSet, drops any row linked to an installed id,
 * and publishes each remaining path once, rewritten to the path the map gives for it.
 * onProgressUpdate adds items to the inherited result list and the byte total temp, and
 * onPostExecute reports them as a single J_Residual group.
 */
package com.android.fastbc.junk.run.san;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.android.fastbc.junk.JunkType;
import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.junk.bean.JunkResidual;
import com.android.fastbc.junk.bean.PathBean;
import com.android.fastbc.junk.run.base.BaseJunkScanThread;
import com.android.fastbc.utils.DbOpHelper;
import com.android.fastbc.utils.FileSizeHelper;
import com.android.fastbc.utils.JunkPathHelper;
import com.android.fgent.JunkDB;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 卸载残留扫描
 */
public class ScanJunkResidual extends BaseJunkScanThread<BaseJunk> {
    /**
     * Returned by GetCancelTaskKey to identify this task for cancellation.
     */
    public static String TaskKey = "ScanJunkResidual";
    private String Log_Type = "卸载残留: ";
    /**
     * Running byte total of the published items, used as the group size.
     */
    private long temp = 0;

    @Override
    public void onPreExecute() {
    }

    @Override
    public Integer doInBackground(Void... nothing) {
        if (isCancel()) {
            return FAILED;
        }

        if (!isPermissionOk()) {
            return FAILED;
        }

        if (appContext != null) {
            List<String> install = getInstalledPkgIDs();
            List<JunkResidual> list = new ArrayList<JunkResidual>();
            // Keys are matched against the database path column; the value for a key becomes the
            // file path of the published item.
            HashMap<String, String> hm = JunkPathHelper.getFilePathSet(appContext);
            if (hm != null && hm.size() > 0) {
                Cursor c = null;
                try {
                    c = JunkDB.get().getResidualDbMgr()
                            .getAllBeanWhereInCursor(
                                    DbOpHelper.WhereInList(hm.keySet()));
                    // Columns 1 to 3 fill beanPath, desc and linkId; column 0 is not read here.
                    while (c.moveToNext()) {
                        JunkResidual m = new JunkResidual(null, JunkType.Type.J_Residual);
                        m.beanPath = c.getString(1);
                        m.desc = c.getString(2);
                        m.linkId = c.getString(3);
                        list.add(m);
                    }
                } catch (Exception e) {
                    // A failure stops reading, but rows read so far stay in list; the finally
                    // block closes the cursor in either case.
                    e.printStackTrace();
                } finally {
                    if (c != null && !c.isClosed()) {
                        c.close();
                    }
                }
            }
            // Nothing is reported unless at least one installed package was resolved to an id,
            // because both lists must be non-empty.
            if (list.size() > 0 && install != null && install.size() > 0) {
                HashSet<String> noNeedSet = new HashSet<String>();
                for (JunkResidual m : list) {
                    try {
                        // 检查关联的包ID
                        String[] tempIds = m.linkId.split(",");
                        // 检查这些包ID中是否有已经安装的
                        for (String string : tempIds) {
                            // Ids are compared as decimal text, so linkId pieces must match
                            // exactly; for linkId "12,40" with "40" installed, the path goes into
                            // noNeedSet.
                            if (install.contains(string)) {
                                // 存在，添加到不需要的数据集
                                noNeedSet.add(m.beanPath);
                                break;
                            }
                        }
                    } catch (Exception e1) {
                        // A row whose linkId cannot be split stays out of noNeedSet and can still
                        // be reported.
                        e1.printStackTrace();
                    }
                }
                // Filtering works per path: if any row for a path links to an installed app, every
                // row for that path is skipped, and appendSet makes sure each other path is
                // published once.
                HashSet<String> appendSet = new HashSet<String>();
                for (JunkResidual m : list) {
                    // 真正的残留文件不在noNeedSet中，且未添加过
                    if (noNeedSet.contains(m.beanPath)
                            || appendSet.contains(m.beanPath)
                            || TextUtils.isEmpty(m.beanPath))
                        continue;
                    try {
                        // The path is marked as handled before the map lookup, so a path with no
                        // mapped value is skipped for all later rows too.
                        appendSet.add(m.beanPath);
                        String nPath = hm.get(m.beanPath);
                        if (TextUtils.isEmpty(nPath)) {
                            continue;
                        }
                        // From here on beanPath holds the mapped file path, not the database key.
                        m.beanPath = nPath;
                        File f = new File(m.beanPath);
                        // A missing folder is still published, keeping whatever size the item was
                        // created with.
                        if (f.exists()) {
                            m.updateFile(f);
                        }
                        publishProgress(m);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return OK;
    }

    @Override
    public void onPostExecute(Integer integer) {
        if (isCancel()) {
            return;
        }
        if (isLog) {
            Log.d(TAG_SCAN, Log_Type
                    + FileSizeHelper.converSize(temp, 2));
        }

        if (callback != null && !isCancel()) {
            // result is the inherited field and stays null if no item was published.
            callback.OnScanJunkFinish(new JunkGroup(temp, result,
                    JunkType.Type.J_Residual));
        }
    }

    @Override
    public void onProgressUpdate(BaseJunk... values) {
        if (isCancel()) {
            return;
        }
        PathBean item = values[0];
        if (item != null) {
            // The result list is created lazily on the first item.
            if (result == null) {
                result = new ArrayList<BaseJunk>();
            }
            ((List) result).add(item);
            temp = temp + item.getSize();
            if (callback != null && !isCancel()) {
                ((JunkCallback) callback).OnScanJunkProgress(item);
            }
        }
    }

    public ScanJunkResidual(Context context,
                            JunkCallback<BaseJunk> callback) {
        super(context, callback);
    }

    /**
     * @return 已安装的应用的包ID
     */
    private List<String> getInstalledPkgIDs() {
        // Collects the names of all installed packages; if the package manager fails, the list
        // stays empty but is still passed to the query below.
        List<String> temp = new ArrayList<String>();
        try {
            if (appContext != null) {
                List<PackageInfo> list = appContext.getPackageManager()
                        .getInstalledPackages(0);
                for (int l = 0; l < list.size(); l++) {
                    temp.add(list.get(l).packageName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<String> list = new ArrayList<String>();
        Cursor c = null;
        try {
            // Converts package names into residual-database ids read from column 0, turned into
            // strings so they can be compared with the pieces of linkId.
            c = JunkDB.get().getResidualDbMgr()
                    .getAllPkgWhereInCursor(temp);
            while (c.moveToNext()) {
                list.add(c.getInt(0) + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return list;
    }

    @Override
    public String GetCancelTaskKey() {
        return TaskKey;
    }

    @Override
    public void OnTaskCancel() {
        super.OnTaskCancel();
        if (isLog) {
            Log.d(TAG_SCAN, Log_Type + "取消 ThreadId=" + getEvenKey());
        }
    }

}
