/*
 * Keeps one shared instance holding a directory map and a cache of hashes keyed by installed
 * package name. Creating the instance starts a background pass on the io scheduler that lists
 * installed packages, hashes any names not yet cached, and publishes a fresh map. Reading the
 * cache starts another pass if none has begun.
 */
package com.android.fastbc.junk;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.android.fastbc.junk.run.datahelp.TestMd5;
import com.android.mcore.MCore;

import java.util.HashMap;
import java.util.List;

import unnamed.Observable;
import unnamed.Schedulers;

public class JunkHold {

    /**
     * 单例
     */
    public static class Self {
        /**
         * The holder class is initialized only on first access to INSTANCE, so get() creates the
         * instance lazily and the class-initialization rules allow only one.
         */
        private final static JunkHold INSTANCE = new JunkHold();

        private Self() {
        }
    }

    private JunkHold() {
        ReCheckPkg();
    }

    /**
     * 单例对象
     */
    public static JunkHold get() {
        return Self.INSTANCE;
    }


    /**
     * Returns the live map itself, so callers share and can change it.
     */
    public HashMap<String, String> getCurDirMdMap() {
        return curDirMdMap;
    }

    /**
     * 当前正在扫描的目录的md
     */
    private volatile HashMap<String, String> curDirMdMap = new HashMap<>();

    /**
     * 已安装的包
     */
    private volatile HashMap<String, Long> pkgMd5HoldForCache = new HashMap<>();
    /**
     * 是否检查了包
     */
    private volatile boolean hasCheckPkg;

    /**
     * Collects the installed packages in the background and caches a hash per package name.
     */
    private void ReCheckPkg() {
        Observable.create(emitter -> {
            Context context = MCore.mApplicationContext();
            if (context != null) {
                // Set before the package list is read, so a get() during the pass does not start
                // another. With no context the flag stays false and the next get() retries.
                hasCheckPkg = true;
                context.getPackageManager();
                List<PackageInfo> infos = context.getPackageManager()
                        .getInstalledPackages(0);
                // Building a copy and assigning it at the end lets readers see the previous map or
                // the finished one, never a partly filled map.
                HashMap<String, Long> map = new HashMap<>(pkgMd5HoldForCache);
                for (int i = 0, count = infos.size(); i < count; i++) {
                    PackageInfo info = infos.get(i);
                    Long md5Str = null;
                    try {
                        md5Str = map.get(info.packageName);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if (md5Str == null) {
                        md5Str = TestMd5.encrypt(info.packageName);
                    }
                    try {
                        if (md5Str != null) {
                            map.put(info.packageName, md5Str);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                pkgMd5HoldForCache = map;
            }
        })

                .subscribeOn(Schedulers.io())

                .subscribe();

    }

    /**
     * Returns the most recently published map; a later check publishes a new map rather than changing this one.
     */
    public HashMap<String, Long> getPkgMd5HoldForCache() {
        // A pass runs in the background, so the first call may return before it finishes and get
        // an empty or older map.
        if (!hasCheckPkg) {
            ReCheckPkg();
        }
        return pkgMd5HoldForCache;
    }
}
