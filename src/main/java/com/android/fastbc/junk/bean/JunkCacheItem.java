/*
 * One path rule inside a cache entry: it stores up to three levels of path parts (two ids, a
 * directory name and a pattern) plus a level count, and cleaning deletes this item's own path.
 */
package com.android.fastbc.junk.bean;

import androidx.annotation.Nullable;

import com.android.fastbc.utils.FileDelHelper;

import java.io.File;

//缓存结构和缓存垃圾。全路径
public class JunkCacheItem extends JunkCache {
    private String pathPartId1; //第一级
    private String pathPartId2; //第二级
    private String pathPart3; //第三级 目录名
    private String patternPart3; //第三级 规则
    private boolean multiplePart3; //第三级是否支持多选
    private int pathType; //目录级数

    public JunkCacheItem(@Nullable File file, int junkType) {
        super(file, junkType);
    }

    /**
     * Because this class extends JunkCache it also owns a pathItems list, but that list is not
     * walked here; only getPath() is deleted, and FileDelHelper's result is returned to the
     * caller.
     */
    @Override
    public boolean DoCleanJUnk() {
        return FileDelHelper.DelFile(getPath());
    }

    public String getPathPart3() {
        return pathPart3;
    }

    public String getPathPartId1() {
        return pathPartId1;
    }

    public String getPathPartId2() {
        return pathPartId2;
    }

    public int getPathType() {
        return pathType;
    }

    public String getPatternPart3() {
        return patternPart3;
    }

    public boolean isMultiplePart3() {
        return multiplePart3;
    }

    public void setMultiplePart3(boolean multiplePart3) {
        this.multiplePart3 = multiplePart3;
    }

    public void setPathPart3(String pathPart3) {
        this.pathPart3 = pathPart3;
    }

    public void setPathPartId1(String pathPartId1) {
        this.pathPartId1 = pathPartId1;
    }

    public void setPathPartId2(String pathPartId2) {
        this.pathPartId2 = pathPartId2;
    }

    public void setPathType(int pathType) {
        this.pathType = pathType;
    }

    public void setPatternPart3(String patternPart3) {
        this.patternPart3 = patternPart3;
    }
}
