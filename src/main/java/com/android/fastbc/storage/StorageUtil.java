/*
 * Answers storage questions for the app: which mounted volume paths exist, their combined free and
 * total bytes, and whether storage access is granted. Paths come from one lazily created
 * StorageHolder shared under a lock. getStorageSize sums StatFs figures over those paths and falls
 * back to the cache directory's filesystem when the total is zero. The permission check depends on
 * the API level.
 */
package com.android.fastbc.storage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StorageUtil {
    private static StorageHolder holder;
    private static final Object sLock = new Object();
    /**
     * Creation happens under sLock, so concurrent first callers share one StorageHolder and its
     * reflective lookups.
     */
    private static StorageHolder GetHolder(){
        synchronized (sLock){
            if(holder == null)
                holder = new StorageHolder();
            return holder;
        }
    }
    public static List<String> getAllMountedStoragePath(){
        List<String> list = GetHolder().GetAllMountedStorage();
        // A null list means nothing was found mounted. The primary external storage path is then
        // returned whatever its state, so callers never get null or an empty list.
        if(list != null)
            return list;
        else{
            list = new ArrayList<>();
            list.add(Environment.getExternalStorageDirectory().getPath());
            return list;
        }
    }
    /**
     * Returns {availableBytes, totalBytes}. An empty path gives {0, 0}, and a StatFs failure
     * leaves unfinished entries at 0. For example, 1000 available blocks of 4096 bytes give
     * 4096000 available.
     */
    private static long[] getStorageOnPath(String path){
        //获取手机存储空间
        long[] out = new long[2];
        long availableSize = 0;
        long totalSize = 0;
        try {
            if (TextUtils.isEmpty(path))
                return new long[2];
            StatFs statFsSdcard = new StatFs(path);
            availableSize = statFsSdcard.getAvailableBlocksLong()
                    * statFsSdcard.getBlockSizeLong();
            totalSize = statFsSdcard.getBlockCountLong()
                    * statFsSdcard.getBlockSizeLong();
        }catch (Exception e){
            e.printStackTrace();
        }
        out[0] = availableSize;
        out[1] = totalSize;
        return out;
    }
    public static long[] getStorageSize(Context context){
        List<String> paths = StorageUtil.getAllMountedStoragePath();
        //获取手机存储空间
        long availableSize = 0;
        long totalSize = 0;

        if(paths != null && paths.size() > 0){
            // Figures are added per listed path, so two paths give the sum of both StatFs results.
            for (String p : paths){
                if(TextUtils.isEmpty(p))
                    continue;
                long[] tmp = getStorageOnPath(p);
                availableSize += tmp[0];
                totalSize += tmp[1];
            }
        }

        // A zero total means no listed path could be measured. The app cache directory's
        // filesystem is then reported instead, and if that lookup throws, the zero sums are
        // returned.
        if(totalSize <= 0L && context != null){
            try {
                return getStorageOnPath(context.getApplicationContext().getCacheDir().getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return new long[]{availableSize, totalSize};
    }
    public static boolean isGrantedStoragePermission(Context context){
        // API 级别为 30 及以上，检查是否拥有管理所有文件的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 only the all-files access grant counts. Below that, both the read and
            // the write runtime permissions must be granted.
            return Environment.isExternalStorageManager();
        } else {
            // API 级别为 29 及以下，检查外部存储读写权限
            return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
