/*
 * String-to-string map guarded by a private lock and created lazily on first use. Each method
 * returns false or null instead of throwing.
 */
package com.android.fastbc.junk.run.datahelp;

import java.util.HashMap;

public class KeyValeCache {
    private final Object _lock = new Object();
    private HashMap<String,String> cache;


    public boolean addCache(String key, String value){
        try {
            synchronized (_lock){
                if (cache==null) cache = new HashMap<>();
                cache.put(key, value);
            }
            return true;
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return false;
        }
    }

    public boolean clearCache(){
        try {
            synchronized (_lock){
                if (cache!=null) cache.clear();
                // Clearing also swaps in a fresh empty map, so the cache is non-null afterwards.
                cache = new HashMap<>();
                return true;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }


    public String getCache(String key){
        try {
            synchronized (_lock){
                if (cache==null) cache = new HashMap<>();
                // A missing key and a key stored with a null value both come back as null.
                return cache.get(key);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }
}
