/*
 * Maps relative paths one and two levels below each mounted storage root to their absolute paths.
 * Keys leave out the root, so when two roots share a relative path the root listed later wins.
 */
package com.android.fastbc.utils;

import android.content.Context;

import com.android.fastbc.storage.StorageUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class JunkPathHelper {
    public static HashMap<String,String> getFilePathSet(Context context){
        HashMap<String,String> pathSet = new HashMap<>();
        List<String> storages = StorageUtil.getAllMountedStoragePath();
        if(storages != null && storages.size() > 0){
            for (String rootPath : storages) {
                File rootDir = new File(rootPath);//存储卡目录
                if(rootDir.exists()){
                    String[] rDirs = rootDir.list();
                    if(rDirs != null && rDirs.length > 0){
                        for (String dir : rDirs) {
                            // For root /storage/emulated/0 and entry Android the key is "/Android"
                            // and the value "/storage/emulated/0/Android".
                            pathSet.put("/"+dir,rootDir + "/" + dir);
                            // list gives null for a plain file, so files add only their
                            // first-level key.
                            String[] _dirs = new File(rootDir + "/" + dir).list();
                            if(_dirs != null && _dirs.length > 0){
                                for (String _dir : _dirs) {
                                    pathSet.put("/"+dir+"/"+_dir,rootDir + "/" + dir + "/" + _dir);
                                }
                            }
                        }
                    }
                }
            }
        }
        return pathSet;
    }
}
