package com.android.fastbc.junk.bean;

import androidx.annotation.Nullable;

import com.android.fastbc.utils.FileSizeHelper;

import java.io.File;

/**
 * A file or folder on storage: its full path, its name and its size in bytes (a folder counts everything under it).
 * Built without a file, it stays empty until updateFile or the setters fill it.
 */
public class PathBean {
    protected String path;
    protected String name;
    protected long size;

    public PathBean(@Nullable File file) {
        updateFile(file);
    }

    public void updateFile(@Nullable File file) {
        if (file != null) {
            path = file.getAbsolutePath();
            name = file.getName();
            size = FileSizeHelper.getDirSizeFullDeep(file);
        }
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
