/*
 * Resolves a cache item's path pattern against the subdirectories of one parent directory and,
 * when anything matches, stores the combined size and a matched path on the item. CheckItem first
 * collects the names of the directories directly under parent_path. It then splits the item's
 * third pattern part on "/". The first segment is a regular expression that must match a whole
 * directory name, and any remaining text is appended literally to each match. Every existing match
 * adds to one running size, and the path recorded is that of the last match in listing order. The
 * item is changed only when at least one match exists, as the boolean result reports.
 */
package com.android.fastbc.junk.run.san;

import android.text.TextUtils;

import com.android.fastbc.junk.bean.JunkCacheItem;
import com.android.fastbc.utils.FileSizeHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class JunkAppCachePatternHelper {

    public static boolean CheckItem(JunkCacheItem item, String parent_path){

        // Only directories go into this list, so plain files directly under parent_path never
        // match. A missing parent, or one that cannot be listed, leaves the list empty and the
        // method returns false.
        final List<String> file_list = new ArrayList<>();
        File item_dir = new File(parent_path);
        if(item_dir.exists()){
            File[] list = item_dir.listFiles();
            if(list != null && list.length > 0){

                for (File temp : list){
                    if(temp.exists() && temp.isDirectory()){
                        file_list.add(temp.getName());
                    }
                }

            }
        }

        String pattern = item.getPatternPart3();
        String[] pattern_list = pattern.split("/");
        String res_path = "";
        long size = 0;

        // A single segment means the matched directory itself is the result. A pattern made only
        // of slashes splits to an empty array, reaches neither branch and yields false.
        if(pattern_list.length == 1){
            for(int i=0;i<file_list.size();i++){

                String temp_path = file_list.get(i);
                // Pattern.matches requires the whole name to match, so the pattern cache matches a
                // directory named cache but not one named cache2.
                if(Pattern.matches(pattern_list[0],temp_path)){

                    try{
                        temp_path = parent_path + "/" + temp_path;
                        File temp_file = new File(temp_path);
                        if(temp_file.exists()){
                            int path_type = item.getPathType();

                            // For path types 1, 2, 5 and 6 the entry's own length is not counted
                            // and only its contents are; other types add both.
                            if(path_type == 1 || path_type == 2 || path_type == 5 || path_type == 6){

                            }
                            else{
                                size += temp_file.length();
                                res_path = temp_path;
                            }

                            long temp_size = 0;
                            if(temp_file.isDirectory()){
                                String[] sub_dirs = temp_file.list();
                                if(sub_dirs != null && sub_dirs.length > 0){
                                    // A directory with no children contributes 0 without a call to
                                    // FileSizeHelper.
                                    temp_size = FileSizeHelper.getDirSizePartDeep(temp_file);
                                }
                            }
                            else if(temp_file.isFile()){
                                temp_size = temp_file.length();
                            }

                            if(temp_size != 0){
                                size += temp_size;
                            }
                            res_path = temp_path;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        else if(pattern_list.length > 1){

            // The remainder starts at the first slash and keeps it. For example, a first segment
            // matching a directory named abc with remainder /cache/img gives
            // parent_path/abc/cache/img. Only the first segment is used as a regex.
            String sub_path = pattern.substring(pattern.indexOf("/"),pattern.length());
            for(int i=0;i<file_list.size();i++){
                String temp_path = file_list.get(i);
                if(Pattern.matches(pattern_list[0],temp_path)){

                    try{
                        temp_path = parent_path + "/" + temp_path + sub_path;

                        File temp_file = new File(temp_path);
                        // A match whose appended path does not exist adds nothing and leaves
                        // res_path unchanged.
                        if(temp_file.exists()){
                            int path_type = item.getPathType();
                            long temp_size = 0;

                            if(path_type == 1 || path_type == 2 || path_type == 5 || path_type == 6){

                            }
                            else{
                                try{
                                    size += temp_file.length();
                                    res_path = temp_path;
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            if(temp_file.isDirectory()){
                                String[] sub_dirs = temp_file.list();
                                if(sub_dirs != null && sub_dirs.length > 0){
                                    temp_size = FileSizeHelper.getDirSizePartDeep(temp_file);
                                }
                            }
                            else if(temp_file.isFile()){
                                // Here the appended path may name a plain file, whose length is
                                // counted as its size.
                                temp_size = temp_file.length();
                            }

                            if(temp_size != 0){
                                size += temp_size;
                            }
                            res_path = temp_path;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        else{

        }

        // An empty res_path means nothing matched, and the item keeps its earlier size and path.
        if(TextUtils.isEmpty(res_path)){
            return false;
        }
        else{
            item.setSize(size);
            item.setPath(res_path);
            return true;
        }
    }
}
