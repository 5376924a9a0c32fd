/*
 * Turns a '+'-separated chain of encoded names into a real path on mounted storage, keeping
 * encodings and resolved paths in static memory. getADPathCache holds _lock and makes sure every
 * top-level entry of every mounted storage has been indexed by its encoded name. It resolves the
 * first element from that index. Each later element is resolved by encoding and comparing the
 * names inside the directory found so far. covertPathMd5 memoises the encoding of each name, and
 * checkNextLevelMatch relies on it for those directory scans. A chain is cached under its full
 * text only after every element has matched.
 */
package com.android.fastbc.junk.run.san;

import android.text.TextUtils;

import com.android.fastbc.junk.run.datahelp.KeyValeCache;
import com.android.fastbc.junk.run.datahelp.TestMd5;
import com.android.fastbc.storage.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MemoryCacheJunkAD {

    /**
     * Holds encoded top-level name to absolute path entries and, later, whole resolved chains
     * keyed by their input text.
     */
    private static volatile KeyValeCache pathMsgCache;
    /**
     * Maps a plain name to its encoded form so each name is encoded at most once while the
     * encoding is non-empty.
     */
    private static volatile KeyValeCache encryptCache;

    /**
     * Once set it is only cleared when pathMsgCache is recreated, which happens only on first use,
     * so storage mounted after the first pass is not indexed.
     */
    private static boolean hasLoadFirst = false;

    private static List<String> sdPath = new ArrayList<>();

    private static final Object _lock = new Object();

    /**
     * 加载第一层的SD卡目录内所有子文件
     */
    private static void checkLoadFirstLevelPath(){
        if(pathMsgCache == null){
            pathMsgCache = new KeyValeCache();
            pathMsgCache.getCache("checkTnT");
            hasLoadFirst = false;
        }

        if(!hasLoadFirst){
            sdPath = StorageUtil.getAllMountedStoragePath();
            if(sdPath != null && sdPath.size() > 0){
                //读取所有SD的目录
                for(String path : sdPath){
                    File f = new File(path);
                    if(f.exists()){
                        String[] sub_path = f.list();
                        if(sub_path != null && sub_path.length > 0){

                            //读取这个SD卡目录下的所用子目录的名称并存入内存
                            for(String sub_page : sub_path){
                                String temp_md = covertPathMd5(sub_page);
                                pathMsgCache.addCache(temp_md,f.getAbsolutePath() + File.separator + sub_page);
                            }
                        }
                    }
                }
            }

            // Set even when no storage was found, so an empty index is not rebuilt.
            hasLoadFirst = true;
        }
    }

    /**
     * 在某一个目录下对比md5是否一致
     */
    private static String checkNextLevelMatch(File parent,String md5){
        // Returns the first child name, in listing order, whose encoding equals md5. Returns null
        // when the directory is missing, empty or unreadable, when md5 is empty, or when no child
        // matches.
        if(parent != null && parent.exists() && !TextUtils.isEmpty(md5)){
            String[] list = parent.list();
            if(list != null && list.length > 0){
                for(String temp : list){
                    String path_md5 = covertPathMd5(temp);
                    if(md5.equals(path_md5)){
                        return temp;
                    }
                }
            }
        }

        return null;
    }

    private static String covertPathMd5(String path){
        // Created lazily; both callers of this method run only inside getADPathCache's lock.
        if(encryptCache == null){
            encryptCache = new KeyValeCache();
        }

        String res = encryptCache.getCache(path);
        // An empty encoding is not cached, so such a name is encoded again on every call.
        if(TextUtils.isEmpty(res)){
            res = TestMd5.encryptPath(path);

            if(!TextUtils.isEmpty(res)){
                encryptCache.addCache(path,res);
            }
        }

        return res;
    }

    public static String getADPathCache(String data){
        synchronized (_lock){
            checkLoadFirstLevelPath();

            // The index is loaded before this check, so even an empty argument triggers the first
            // storage scan.
            if(TextUtils.isEmpty(data))return "";

            // A hit covers both a single encoded top-level name and any chain resolved earlier.
            String temp = pathMsgCache.getCache(data);
            if(!TextUtils.isEmpty(temp)){
                return temp;
            }
            else{
                if(data.contains("+")){

                    String[] pkg_list = data.split("\\+");
                    if(pkg_list != null){
                        int pkg_level_max = pkg_list.length;

                        int pkg_level = 0;
                        String pkg_md5 = pkg_list[pkg_level];

                        // The first element must be an indexed top-level entry; otherwise the
                        // chain resolves to "".
                        String parent = pathMsgCache.getCache(pkg_md5);
                        if(!TextUtils.isEmpty(parent)){
                            pkg_level++;

                            String res_path = "";
                            String sub_file = "";
                            String temp_md5 = "";
                            // every further level is matched inside the previously matched directory
                            for(int i=pkg_level;i<pkg_list.length;i++){
                                temp_md5 = pkg_list[i];
                                sub_file = checkNextLevelMatch(new File(parent),temp_md5);
                                if(TextUtils.isEmpty(sub_file)){
                                    break;
                                }

                                res_path = parent + File.separator + sub_file;
                                parent = res_path;
                                pkg_level++;
                            }

                            // Example: for "A+B+C", A maps to /s/x, B matches child y and C
                            // matches child z, so pkg_level reaches 3, equal to the element count,
                            // and /s/x/y/z is cached and returned. If C had no match the loop
                            // would stop at 2 and "" would be returned without caching.
                            if(TextUtils.isEmpty(res_path) || pkg_level < pkg_level_max){

                            }
                            else{
                                pathMsgCache.addCache(data,res_path);
                                return res_path;
                            }
                        }
                    }
                }
            }

            // Failed chains are not cached, so they are resolved again on each call.
            return "";
        }
    }
}
