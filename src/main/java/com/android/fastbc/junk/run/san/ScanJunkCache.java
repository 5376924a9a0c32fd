/*
 * Finds per-app cache junk on mounted storage and reports each app that has some, with its total
 * size. doInBackground does the work in stages. It matches installed packages to package digests,
 * reads each package's linked path ids from the app-cache database, and resolves those ids to node
 * names. It then finds real directories whose name digests match, and measures what they hold.
 * Packages with no linked paths, or whose linked paths add up to nothing, get a direct scan of
 * Android/data/<package>/ instead. Results go through publishProgress, and onProgressUpdate keeps
 * only items with a positive size, adding them to the running total that onPostExecute reports.
 */
package com.android.fastbc.junk.run.san;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.android.fastbc.junk.JunkHold;
import com.android.fastbc.junk.JunkType;
import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkCache;
import com.android.fastbc.junk.bean.JunkCacheItem;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.junk.run.base.BaseJunkScanThread;
import com.android.fastbc.junk.run.datahelp.CenterMd5;
import com.android.fastbc.storage.StorageUtil;
import com.android.fastbc.utils.DbOpHelper;
import com.android.fastbc.utils.FileSizeHelper;
import com.android.fgent.JunkDB;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 扫描垃圾缓存
 */
public class ScanJunkCache extends BaseJunkScanThread<BaseJunk> {

    public ScanJunkCache(Context applicationContext, JunkCallback<BaseJunk> callback) {
        super(applicationContext, callback);
    }


    /**
     * Prefix for every log line this scan writes, so its timing and item lines can be told apart
     * from other scan threads.
     */
    private String Log_Type = "缓存垃圾: ";
    /**
     * Static, so one lock is shared by every instance; concurrent cache scans run
     * getInstalledPkgMd5 one at a time.
     */
    private static final Object lock = new Object();

    /**
     * The stages are order-dependent: findPathId only registers node ids as keys of pathNames,
     * findPathInfo fills in their names, and findAllCleanPath reads those names. Cancellation is
     * checked between every stage and returns FAILED. An empty package list or an empty result
     * returns OK without publishing anything.
     */
    @Override
    public Integer doInBackground(Void... params) {
        if (isCancel()) return FAILED;
        long preTime = System.currentTimeMillis();
        if (!isPermissionOk())
            return FAILED;
        if (isLog) preTime = checkTimeLog(Log_Type, preTime, "CheckPermission");
        //step1
        List<JunkCache> pkgCacheList = getInstalledPkgMd5();
        if (isLog) preTime = checkTimeLog(Log_Type, preTime, "getInstalledPkgMd5");
        // A null list arrives when getInstalledPkgMd5 was cancelled part-way; it is treated like
        // an empty list and ends the scan with OK.
        if (pkgCacheList == null || pkgCacheList.size() <= 0)
            return OK;
        //step2 筛选关联数据
        List<JunkCache> linedResult;
        List<JunkCache> singleCacheList = new ArrayList<>();
        if (isCancel()) return FAILED;
        // Fills singleCacheList with packages whose database row has no linked paths; the returned
        // list holds only packages that have linked path ids.
        linedResult = findLinkedData(pkgCacheList, singleCacheList);
        if (isLog) preTime = checkTimeLog(Log_Type, preTime, "findLinkedData");
        if (isCancel()) return FAILED;
        // Stops only when both lists are empty; packages with no linked paths still need the
        // Android/data scan even if none are linked.
        if ((linedResult == null || linedResult.size() <= 0) && singleCacheList.isEmpty())
            return OK;
        //step3 拿到存储路径
        HashMap<String, String> pathNames = new HashMap<>();
        List<JunkCache> fixResult = findPathId(linedResult, pathNames);
        if (isCancel()) return FAILED;
        if (isLog) preTime = checkTimeLog(Log_Type, preTime, "findPathId");
        //step4
        if (isCancel()) return FAILED;
        findPathInfo(pathNames);
        if (isCancel()) return FAILED;
        if (isLog) preTime = checkTimeLog(Log_Type, preTime, "findPathInfo");
        //step5
        List<JunkCache> cleanResult = findAllCleanPath(fixResult, singleCacheList, pathNames);
        if (isCancel()) return FAILED;
        if (isLog) preTime = checkTimeLog(Log_Type, preTime, "findAllCleanPath");
        //step6
        if (isCancel()) return FAILED;

        if (cleanResult != null) {
            PackageManager pkgManager = null;
            try {
                pkgManager = appContext.getPackageManager();

            } catch (Exception e) {
                e.printStackTrace();
            }
            for (JunkCache item : cleanResult) {
                if (isCancel()) return FAILED;
                if (isLog)
                    Log.d(TAG_SCAN + "Item", Log_Type + (item.getSize() > 0 ? " >0的 " : "") + "匹配APP 包名=" + item.getPkgName() + " | " + FileSizeHelper.converSize(item.getSize(), 2) + " | 子路路径数=" + (item.getPathItems() != null ? item.getPathItems().size() : 0));
                // Every linked package is published here, including zero-size ones;
                // onProgressUpdate is what drops items whose size is not positive.
                publishProgress(item);
            }
        }
        if (isLog) preTime = checkTimeLog(Log_Type, preTime, "pkgCacheList");

        // Handles both packages with no linked paths and linked packages that measured zero, by
        // listing their Android/data directories directly.
        List<JunkCache> pkgCacheList2 = checkSingleCache(singleCacheList);
        if (isCancel()) return FAILED;
        if (isLog) preTime = checkTimeLog(Log_Type, preTime, "singleCacheList");
        if (pkgCacheList2 != null) {
            for (JunkCache item : pkgCacheList2) {
                if (isCancel()) return FAILED;
                if (isLog&&item.getSize()>0)
                    Log.d(TAG_SCAN + "Item", Log_Type + (item.getSize() > 0 ? " >0的 " : "") + "匹配Data缓存 包名=" + item.getPkgName() + " | " + FileSizeHelper.converSize(item.getSize(), 2) + " | " + item.getPath());
                publishProgress(item);
            }
        }
        return OK;
    }

    /**
     * 直接检查剩余的单个
     *
     * @param singleCacheList
     */
    private List<JunkCache> checkSingleCache(List<JunkCache> singleCacheList) {
        // For each mounted storage, looks for Android/data/<package>/ for each package in
        // singleCacheList. Every direct child (file or folder) becomes one cache item, and its
        // size is added to the package. A package is returned once, even when it matches on
        // several storages.
        List<JunkCache> caches = new ArrayList<>();
        JunkCacheItem pathBean = null;
        PackageManager pkgManager = null;
        try {
            pkgManager = appContext.getPackageManager();

        } catch (Exception e) {
            e.printStackTrace();
        }
        List<String> sdPath = StorageUtil.getAllMountedStoragePath();
        if (sdPath != null && sdPath.size() > 0) {
            for (String sd : sdPath) {
                if (isCancel())
                    return caches;
                if (!TextUtils.isEmpty(sd)) {
                    // For example a storage root of /storage/emulated/0 gives
                    // /storage/emulated/0/Android/data/ with a trailing separator, which the
                    // prefix strip further down depends on.
                    String androidSdPath = sd + File.separator + "Android" + File.separator + "data" + File.separator;
                    File androidPath = new File(androidSdPath);
                    if (!androidPath.exists())
                        continue;
                    for (JunkCache item : singleCacheList) {
                        if (isCancel())
                            return caches;
                        boolean isMatch = false;
                        File realPath = new File(androidSdPath + item.getPkgName() + File.separator);
                        if (realPath.exists()) {
                            File[] allChild = realPath.listFiles();
                            if (allChild != null && allChild.length > 0) {
                                // Sizes add up across children and storages: children of 10 KB and
                                // 30 KB make the package 40 KB, and a second storage adds its
                                // children to the same item.
                                for (File child : allChild) {
                                    String filename = child.getName();
                                    filename = filename.substring(filename.lastIndexOf(".") + 1, filename.length()).toLowerCase();
                                    isMatch = true;
                                    pathBean = new JunkCacheItem(child, JunkType.Type.J_Cache);
                                    item.getPathItems().add(pathBean);
                                    item.setSize(item.getSize() + pathBean.getSize());
                                }
                            }
                        }
                        // pathBean here is the item for the last child added, so only that item
                        // gets a package name and app label.
                        if (isMatch) {
                            try {
                                if (TextUtils.isEmpty(pathBean.getPkgName())) {
                                    // Strips the Android/data prefix and keeps the part before the
                                    // last separator: .../Android/data/com.x/cache becomes
                                    // com.x/cache and then com.x.
                                    String androidPathTemp = pathBean.getPath().replace(androidSdPath, "");
                                    int temp = androidPathTemp.lastIndexOf(File.separator);
                                    if (temp > 0) {
                                        pathBean.setPkgName(androidPathTemp.substring(0, temp));
                                    }
                                }
                                if (pkgManager != null) {
                                    // A lookup failure, such as a package that is not installed,
                                    // is caught; the package is still added to the result, only
                                    // without an app label on that item.
                                    ApplicationInfo applicationInfo = pkgManager.getApplicationInfo(pathBean.getPkgName(), 0);
                                    pathBean.setAppName(applicationInfo.loadLabel(pkgManager).toString());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The contains guard keeps a package found on two storages from being
                            // listed twice.
                            if (!caches.contains(item))
                                caches.add(item);
                        }
                    }
                }
            }
        }
        return caches;
    }

    /**
     * 将路径ID拼装为路径
     *
     * @param fixResult
     * @param curResult
     * @param pathNames
     * @return
     */
    private List<JunkCache> findAllCleanPath(List<JunkCache> fixResult, List<JunkCache> curResult, HashMap<String, String> pathNames) {
        // Resolves each path item in three parts. Part one is matched to a top-level storage
        // folder by name digest, part two to a folder inside it, and part three is appended as
        // literal text or handled as a pattern. Each package's size becomes the sum of its items'
        // sizes.
        long preTime = System.currentTimeMillis();
        if (fixResult != null && fixResult.size() > 0) {
            // Digest-to-path map over every mounted storage; if two storages hold top-level
            // folders with the same name, the one listed later overwrites the earlier entry.
            HashMap<String, String> sdPathFirstDirMdMap = getSdPathFirstDirMdMap();

            if (isLog) preTime = checkTimeLog(Log_Type, preTime, "getSdPathFirstDirMdMap");

            //首先要看这个路径是否存在
            for (int m = 0; m < fixResult.size(); m++) {
                if (isCancel()) return null;
                JunkCache junkCache = fixResult.get(m);
                long totalSize = 0;
                List<JunkCacheItem> pathBeans = junkCache.getPathItems();
                if (pathBeans != null && pathBeans.size() > 0) {
                    for (JunkCacheItem pathBean : pathBeans) {
                        String path1 = pathBean.getPathPartId1();
                        String path2 = pathBean.getPathPartId2();
                        String path3 = pathBean.getPathPart3();
                        boolean multiPath3 = pathBean.isMultiplePart3();
                        int type = pathBean.getPathType();

                        // An item whose first id is missing, or whose name has no matching
                        // top-level folder, is left as it is and still adds its current size to
                        // the total below.
                        if (!TextUtils.isEmpty(path1)) {
                            String sdPathFirstDir = pathNames.get(path1);
                            if (!TextUtils.isEmpty(sdPathFirstDir) && sdPathFirstDirMdMap.containsKey(sdPathFirstDir)) {
                                String sdFullPath = sdPathFirstDirMdMap.get(sdPathFirstDir);
                                if (!TextUtils.isEmpty(path2) && !TextUtils.isEmpty(sdFullPath)) {
                                    HashMap<String, String> curDirMdMap = new HashMap<>();
                                    // The second-level listing is built again for every item, even
                                    // when several items share the same top-level folder.
                                    getCurDirMdMap(CenterMd5.getMD5(), curDirMdMap, sdFullPath);
                                    String curKey = pathNames.get(path2);
                                    if (!TextUtils.isEmpty(curKey) && curDirMdMap.containsKey(curKey)) {
                                        String lastDirPath = curDirMdMap.get(curKey);
                                        if (!TextUtils.isEmpty(path3) && !TextUtils.isEmpty(lastDirPath)) {
                                            try {
                                                String fullPath = lastDirPath + File.separator + path3;
                                                if (!multiPath3) {
                                                    File checkPath = new File(fullPath);
                                                    if (checkPath.exists()) {
                                                        // Path types 1, 2, 5 and 6 are measured with
                                                        // getDirSizePartDeep; every other type takes
                                                        // File.length of the path.
                                                        if (type == 1 || type == 2 || type == 5 || type == 6) {
                                                            long dirSize = FileSizeHelper.getDirSizePartDeep(checkPath);
                                                            pathBean.setPath(fullPath);
                                                            pathBean.setSize(dirSize);
                                                        } else {
                                                            try {
                                                                pathBean.setSize(checkPath.length());
                                                                pathBean.setPath(fullPath);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // When part three is a pattern,
                                                    // JunkAppCachePatternHelper.CheckItem gets the
                                                    // resolved folder and does the matching; this method
                                                    // sets no path or size itself.
                                                    JunkAppCachePatternHelper.CheckItem(pathBean, fullPath);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else if (!multiPath3) {
                                    File checkPath = new File(sdFullPath);
                                    if (checkPath.exists()) {
                                        if (type == 1 || type == 2 || type == 5 || type == 6) {
                                            long dirSize = FileSizeHelper.getDirSizePartDeep(checkPath);
                                            pathBean.setPath(sdFullPath);
                                            pathBean.setSize(dirSize);
                                        } else {
                                            try {
                                                pathBean.setSize(checkPath.length());
                                                pathBean.setPath(sdFullPath);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    JunkAppCachePatternHelper.CheckItem(pathBean, sdFullPath);
                                }
                            }
                        }
                        totalSize += pathBean.getSize();
                    }
                }
                junkCache.setSize(totalSize);
                // An empty branch: packages with a positive total stay only in fixResult.
                if (totalSize > 0) {
                    //非APP占用的，但是应用关联的单独处理
                } else {
                    // Zero-total packages lose their path items and go to curResult (the caller's
                    // single-cache list) so they get a direct Android/data scan; they also stay in
                    // the returned list.
                    junkCache.getPathItems().clear();
                    curResult.add(junkCache);
                }
            }
        }
        return fixResult;
    }

    /**
     * 拿到SD卡所有的第一层级文件夹MD5
     *
     * @return
     */
    private HashMap<String, String> getSdPathFirstDirMdMap() {
        // Gathers the direct subfolders of every mounted storage root into one map from name
        // digest to absolute path.
        HashMap<String, String> resultMap = new HashMap<>();
        MessageDigest digest = CenterMd5.getMD5();
        List<String> sdPath = StorageUtil.getAllMountedStoragePath();
        if (sdPath != null && sdPath.size() > 0) {
            for (String sd : sdPath) {
                getCurDirMdMap(digest, resultMap, sd);
            }
        }
        return resultMap;
    }

    /**
     * 拿到目录下一层级文件夹名的MD5与完整路径的对应
     */
    private void getCurDirMdMap(MessageDigest digest, HashMap<String, String> resultMap, String dirPath) {
        // Only direct subfolders are taken; files and deeper levels are ignored, and a missing or
        // empty directory leaves resultMap unchanged.
        if (TextUtils.isEmpty(dirPath) || resultMap == null)
            return;
        File dir = new File(dirPath);
        if (!dir.exists())
            return;
        File[] children = dir.listFiles();
        if (children == null || children.length <= 0)
            return;
        for (File child : children) {
            if (child == null || !child.exists() || !child.isDirectory())
                continue;
            String dirMd;
            try {
                // JunkHold keeps a shared cache from folder name to digest, so the same name is
                // hashed only once across calls and scans.
                dirMd = JunkHold.get().getCurDirMdMap().get(child.getName());
            } catch (Exception e) {
                e.printStackTrace();
                dirMd = null;
            }
            if (TextUtils.isEmpty(dirMd)) {
                dirMd = CenterMd5.CenterMd(digest, child.getName());
            }
            if (!TextUtils.isEmpty(dirMd)) {
                try {
                    JunkHold.get().getCurDirMdMap().put(child.getName(), dirMd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Keyed by digest, so this map can be looked up with node names from the database;
                // two folders with the same name keep the last path written.
                resultMap.put(dirMd, child.getAbsolutePath());
            }
        }
    }

    /**
     * 拿到包MD5
     *
     * @return
     */
    private List<JunkCache> getInstalledPkgMd5() {
        // Keeps only installed packages that already have an entry in JunkHold's package-digest
        // map. Each kept entry gets the package name, app label and digest. A failure during the
        // loop is swallowed and the packages gathered so far are returned.
        synchronized (lock) {
            List<JunkCache> caches = new ArrayList<>();
            try {
                if (appContext == null) return caches;
                PackageManager pm = appContext.getPackageManager();
                List<PackageInfo> allPkg = appContext.getPackageManager().getInstalledPackages(0);
                int size = allPkg.size();
                Long packageMd5 = null;
                for (int i = 0; i < size && !isCancel(); i++) {
                    PackageInfo info = allPkg.get(i);
                    JunkCache cache = new JunkCache(null, JunkType.Type.J_Cache);
                    try {
                        packageMd5 = JunkHold.get().getPkgMd5HoldForCache().get(info.packageName);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Returns null instead of a partial list when cancelled; doInBackground ends
                    // with OK on that.
                    if (isCancel()) return null;
                    if (packageMd5 != null) {
                        cache.setPkgMD5(packageMd5);
                        cache.setPkgName(info.packageName);
                        String appName = info.applicationInfo.loadLabel(pm).toString();
                        cache.setAppName(appName);
                        caches.add(cache);
                    }
                }
            } catch (Exception e) {
            }
            return caches;
        }
    }


    /**
     * 查询结果关联数据
     *
     * @param pkgList
     * @param nolinkResult
     * @return
     */
    private List<JunkCache> findLinkedData(List<JunkCache> pkgList, List<JunkCache> nolinkResult) {
        // For each package it reads only the first row returned for its digest: column 1 is the
        // linked-path count or flag, and column 2 is a comma-separated id list. A package with no
        // row, or whose query throws, lands in neither list.
        List<JunkCache> result = new ArrayList<>();
        if (pkgList != null && pkgList.size() > 0) {
            for (int i = 0; i < pkgList.size(); i++) {
                Cursor cursor = null;
                JunkCache item = pkgList.get(i);
                if (isCancel()) return null;
                try {
                    cursor = JunkDB.get().getAppCacheDbMgr().getAllPkgWhereInCursor(item.getPkgMD5());
                    if (cursor.moveToNext()) {
                        long AllPathIndex = cursor.getLong(1);
                        String LinkPathIndexs = cursor.getString(2);
                        // A value of 0 or -1 means the package has no linked paths, so it goes to
                        // the caller's no-link list for a direct directory scan.
                        if (AllPathIndex == 0 || AllPathIndex == -1) {
                            nolinkResult.add(item);
                        } else {
                            String[] pathIds = LinkPathIndexs.split(",");
                            if (pathIds.length > 0) {
                                item.setLinkPathIdsStr(LinkPathIndexs);
                                result.add(item);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null && !cursor.isClosed())
                        cursor.close();
                }
            }
        }
        return result;
    }

    /**
     * 查询路径数据
     *
     * @param result
     * @param pathIndexs
     * @return
     */
    private List<JunkCache> findPathId(List<JunkCache> result, HashMap<String, String> pathIndexs) {
        // For each linked package, it parses its id list and loads one path item per database row
        // (type and encoded path). The first two id parts are registered as keys in pathIndexs for
        // findPathInfo to resolve later. Packages with an empty id string are left out of the
        // result.
        List<JunkCache> resultSelect = new ArrayList<>();
        if (result != null && result.size() > 0) {
            List<Long> ids = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                if (isCancel()) return null;
                JunkCache info = result.get(i);
                List<JunkCacheItem> pathBeans = new ArrayList<>();
                ids.clear();
                if (info != null) {
                    String pathLink = info.getLinkPathIdsStr();
                    if (!TextUtils.isEmpty(pathLink)) {
                        for (String j : pathLink.split(",")) {
                            try {
                                // Ids that do not parse as numbers are skipped, so 12,x,34 queries
                                // ids 12 and 34.
                                ids.add(Long.parseLong(j.trim()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        Cursor cursor = null;
                        try {
                            cursor = JunkDB.get().getAppCacheDbMgr().getAllPathBeanWhereInCursor(ids);
                            while (cursor.moveToNext()) {
                                int pathType = cursor.getInt(0);
                                String pathIndex = cursor.getString(1);
                                JunkCacheItem bean = new JunkCacheItem(null, JunkType.Type.J_Cache);
                                bean.setPathType(pathType);
                                // Example: 12+34+cache is a plain path with parts 12, 34 and
                                // cache, while 12+34+a//pat gives parts from 12+34+a and the
                                // pattern pat, marked as a multiple part three.
                                if (!pathIndex.contains("//")) {
                                    bean.setMultiplePart3(false);
                                    handlePathPart(pathIndexs, bean, pathIndex);
                                } else {
                                    String[] temps = pathIndex.split("//");
                                    // If // splits into other than two pieces, the item is still
                                    // added but has no parts set, so findAllCleanPath resolves
                                    // nothing for it.
                                    if (temps.length == 2) {
                                        bean.setMultiplePart3(true);
                                        handlePathPart(pathIndexs, bean, temps[0]);
                                        bean.setPatternPart3(temps[1]);
                                    }
                                }
                                pathBeans.add(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (cursor != null && !cursor.isClosed())
                                cursor.close();
                        }
                        // Set even when the query threw, so the package keeps whatever items were
                        // read before the failure, possibly none.
                        info.setPathItems(pathBeans);
                        resultSelect.add(info);
                    }
                }
            }
        }
        return resultSelect;
    }

    /**
     * 查询路径
     *
     * @param indexs
     */
    private void findPathInfo(HashMap<String, String> indexs) {
        // Turns the registered id keys into a number list for one database query, then stores each
        // returned node name under its id string. Ids with no row keep a null value, so
        // findAllCleanPath skips those items.
        if (indexs != null && indexs.size() > 0) {
            List<Long> resultPathIds = DbOpHelper.WhereInForLong(indexs.keySet());
            if (resultPathIds != null && resultPathIds.size() > 0) {
                Cursor cursor = null;
                try {
                    cursor = JunkDB.get().getAppCacheDbMgr().getAllPathNodeWhereInCursor(resultPathIds);
                    while (cursor.moveToNext()) {
                        if (isCancel()) return;
                        long id = cursor.getLong(0);
                        String name = cursor.getString(1);
                        indexs.put(Long.toString(id), name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null && !cursor.isClosed())
                        cursor.close();
                }
            }
        }
    }


    /**
     * 拆分以“+”分隔的路径ID，并登记到待查询的路径表中
     */
    private void handlePathPart(HashMap<String, String> path1, JunkCacheItem bean, String realPpart1) {
        // Splits on +: the first two pieces are node ids and are added to the shared map with null
        // values for findPathInfo, and the remaining pieces form part three.
        try {
            String[] pathPart = realPpart1.split("\\+");
            if (pathPart.length > 0) {
                bean.setPathPartId1(pathPart[0]);
                path1.put(pathPart[0], null);
            }
            if (pathPart.length > 1) {
                bean.setPathPartId2(pathPart[1]);
                path1.put(pathPart[1], null);
            }
            if (pathPart.length > 2) {
                bean.setPathPart3(pathPart[2]);
            }
            // With more than three pieces, part three is every piece from index 2 joined with no
            // separator, so 1+2+a+b gives ab.
            if (pathPart.length > 3) {
                StringBuilder temp = new StringBuilder();
                for (int m = 2; m < pathPart.length; m++) {
                    temp.append(pathPart[m]);
                }
                bean.setPathPart3(temp.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Key returned by GetCancelTaskKey and used to identify this scan's task when cancelling.
     */
    public static String TaskKey = "ScanJunkCache";

    @Override
    public String GetCancelTaskKey() {
        return ScanJunkCache.TaskKey;
    }

    private long temp = 0;

    @Override
    public void OnTaskCancel() {
        super.OnTaskCancel();
        if (isLog) Log.d(TAG_SCAN, Log_Type + "取消 " + "ThreadId=" + getEvenKey());
    }

    @Override
    public void onProgressUpdate(BaseJunk... values) {
        // Called once for each published item; a fresh result list is created on first use.
        if (isCancel()) return;
        BaseJunk temp = values[0];
        if (temp != null) {
            //文件
            if (result == null)
                result = new ArrayList<>();
            long fileSize = temp.getSize();
            // Items of size 0 or less are dropped here, so zero-size packages from
            // findAllCleanPath never reach the callback.
            if (fileSize > 0) {
                result.add(temp);
                // this.temp is the running byte total; the local named temp is the item itself.
                this.temp += fileSize;
                if (callback != null&&!isCancel())
                    callback.OnScanJunkProgress(temp);
            }
        }
    }

    private long preTime;

    @Override
    public void onPreExecute() {
        // Start time of the whole task, separate from the local timer in doInBackground, so
        // onPostExecute can log the full duration.
        preTime = System.currentTimeMillis();
    }

    @Override
    public void onPostExecute(Integer result) {
        if (isLog) checkTimeLog(Log_Type, preTime, "onPostExecute:FinishAllTime");
        // A cancelled scan logs its timing but never calls OnScanJunkFinish.
        if (isCancel()) return;
        if (isLog) {
            Log.d(TAG_SCAN, Log_Type + FileSizeHelper.converSize(temp, 2));
        }
        // Reports the total of all kept items together with the kept list as one cache-type group.
        if (callback != null && !isCancel())
            callback.OnScanJunkFinish(new JunkGroup(temp, this.result, JunkType.Type.J_Cache));
    }
}
