/*
 * Lists the storage volume paths that are currently mounted. The constructor resolves hidden
 * StorageManager methods by reflection once. GetAllMountedStorage then calls getVolumePaths and
 * keeps each path whose getVolumeState equals MEDIA_MOUNTED. When that yields nothing, it falls
 * back to the primary external storage directory. The Method fields stay null when the context or
 * the lookup fails, and later calls then take the fallback path.
 */
package com.android.fastbc.storage;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;

import com.android.mcore.MCore;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class StorageHolder {
    private StorageManager mStorageManager;
    private Method M_getVolumePaths;
    private Method M_getVolumeState;
    public StorageHolder(){
        // The application context comes from MCore. Without it mStorageManager stays null, and
        // only the fallback in getNormalExternal can produce paths.
        Context context = MCore.mApplicationContext();
        if(context != null && context.getApplicationContext() != null){
            mStorageManager = (StorageManager)context.getSystemService(Context.STORAGE_SERVICE);
            try {
                // Lookup only; fails early when the hidden API is missing
                mStorageManager.getClass().getMethod("getVolumeList");
                // A getMethod that throws skips the lookups after it. If getVolumeList is missing,
                // both fields stay null; if only getVolumeState is missing, M_getVolumePaths is
                // still set.
                M_getVolumePaths = mStorageManager.getClass().getMethod("getVolumePaths");
                M_getVolumeState = mStorageManager.getClass().getMethod("getVolumeState", String.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private List<String> getNormalExternal(){
        List<String> mountedPaths = new ArrayList<>();
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            File file = Environment.getExternalStorageDirectory();
            mountedPaths.add(file.getPath());
        }

        // Returns null rather than an empty list, which StorageUtil treats as "nothing mounted".
        return mountedPaths.isEmpty() ? null : mountedPaths;
    }
    private String[] getVolumePaths(){
        if(M_getVolumePaths != null && mStorageManager != null){
            try {
                // Any reflective failure, including an exception thrown inside the hidden method,
                // is printed and turns into null.
                return (String[]) M_getVolumePaths.invoke(mStorageManager);
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
        return null;
    }
    public List<String> GetAllMountedStorage(){
        List<String> mountedPaths = new ArrayList<>();
        if(M_getVolumeState != null && mStorageManager != null){
            String[] paths = getVolumePaths();
            if(paths != null && paths.length > 0){
                for( int i = 0 ; i < paths.length ; i ++ ){
                    try {
                        if(paths[i] != null){
                            String sta = (String) M_getVolumeState.invoke(mStorageManager, paths[i]);
                            // A null state throws here. The catch drops only that path and
                            // continues with the next one.
                            if(sta.equals(Environment.MEDIA_MOUNTED))
                                mountedPaths.add(paths[i]);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }

        // The result is null only when both the reflective scan and the primary external storage
        // found nothing mounted.
        return mountedPaths.isEmpty() ? getNormalExternal() : mountedPaths;
    }
}
