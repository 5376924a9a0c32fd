/*
 * Deletes one file, or everything inside a directory, and asks the media scanner to rescan each
 * deleted file path. The public String entry returns false for a null or empty path and passes a
 * File to the private recursive worker.
 */
package com.android.fastbc.utils;

import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.android.mcore.MCore;

import java.io.File;

public class FileDelHelper {
    /**
     * 调用此方法删除文件或文件夹
     *
     * @param filePathAndName String 文件或文件夹路径
     */
    public static boolean DelFile(String filePathAndName) {
        if(!TextUtils.isEmpty(filePathAndName)){
            return DelFile(new File(filePathAndName));
        }else {
            return false;
        }
    }

    /**
     * 删除指定文件,或指定文件夹下所有文件
     *
     * @param folder 文件路径
     */
    private static boolean DelFile(File folder) {
        try{
            if(folder != null){
                // Only an existing regular file takes this branch; a directory, or a path that
                // does not exist, falls through to listing.
                if(folder.exists() && folder.isFile()){
                    folder.delete();
                    updateGallery(folder.getAbsolutePath());
                }else {
                    File[] files = folder.listFiles(); // 声明目录下所有的文件 files[];
                    // listFiles gives null for a missing path, so nothing is removed and true is
                    // still returned.
                    if(files != null){
                        for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
                            if (files[i].isDirectory()) { // 判断是否为文件夹
                                // Recursion empties the subdirectory first, since a directory is
                                // only deleted once empty.
                                DelFile(files[i]);
                                files[i].delete();
                            }else {
                                if(files[i].exists()){
                                    DelFile(files[i]);
                                    files[i].delete();
                                    updateGallery(files[i].getAbsolutePath());
                                }
                            }
                        }
                    }
                }
                // True means the walk finished, not that every delete succeeded; the directory
                // passed in is emptied but kept.
                return true;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 通知媒体库扫描该路径
     */
    private static void updateGallery(String filePath) {
        if(MCore.mApplicationContext() != null){
            try{
                MediaScannerConnection.scanFile(MCore.mApplicationContext(), new String[] { filePath },null, (s, uri) -> { });
            }catch (Throwable e){
                e.printStackTrace();
            }
        }

    }
}
