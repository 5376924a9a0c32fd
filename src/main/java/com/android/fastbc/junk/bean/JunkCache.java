/*
 * Cache junk entry for one app: it groups JunkCacheItem paths under the app's name, package and
 * type ids, and cleaning deletes each grouped item instead of the entry's own path.
 */
package com.android.fastbc.junk.bean;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//缓存结构和缓存垃圾。全路径
public class JunkCache extends BaseJunk {
    protected String appName;
    protected String linkPathIdsStr;
    /**
     * Starts empty, but setPathItems may replace it with null, which DoCleanJUnk tolerates.
     */
    protected List<JunkCacheItem> pathItems = new ArrayList<>();
    protected String pkgName;

    protected long pkgMD5;
    protected long typeId;

    public JunkCache(@Nullable File file, int junkType) {
        super(file, junkType);
    }

    @Override
    public boolean DoCleanJUnk() {
        // Deletes only the child items and never passes the entry's own path to FileDelHelper;
        // each item's result is ignored, so the method returns true even when every deletion
        // fails.
        if (pathItems != null) {
            for (JunkCacheItem item : pathItems) {
                item.DoCleanJUnk();
            }
        }
        return true;
    }

    public String getAppName() {
        return appName;
    }

    public String getLinkPathIdsStr() {
        return linkPathIdsStr;
    }

    public List<JunkCacheItem> getPathItems() {
        return pathItems;
    }

    public long getPkgMD5() {
        return pkgMD5;
    }

    public String getPkgName() {
        return pkgName;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setLinkPathIdsStr(String linkPathIdsStr) {
        this.linkPathIdsStr = linkPathIdsStr;
    }

    public void setPathItems(List<JunkCacheItem> pathItems) {
        this.pathItems = pathItems;
    }

    public void setPkgMD5(long pkgMD5) {
        this.pkgMD5 = pkgMD5;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
