/*
 * Big-file junk item that sorts itself into a category by its file-name extension; call CheckType
 * once name is set and before reading bigFileType.
 */
package com.android.fastbc.junk.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.fastbc.junk.JunkType;

import java.io.File;

public class JunkBigFile extends BaseJunk {
    /**
     * Holds a JunkType.BigFileType code and stays 0 until CheckType runs.
     */
    public int bigFileType;

    public JunkBigFile(@Nullable File file, int junkType) {
        super(file, junkType);
    }

    public void CheckType() {
        // Takes the text after the last dot and lower-cases it, so "Clip.MP4" gives "mp4"; with no
        // dot, lastIndexOf gives -1 and the whole name becomes the suffix, so "README" gives
        // "readme". name must not be null.
        String suffix = name.substring(name.lastIndexOf(".") + 1).toLowerCase();
        // A name ending in a dot, such as "file.", yields an empty suffix and lands here.
        if (TextUtils.isEmpty(suffix)) {
            bigFileType = JunkType.BigFileType.J_Other;
        } else if ("apk".equalsIgnoreCase(suffix)) {
            bigFileType = JunkType.BigFileType.J_APK;
        } else if ("psd".equalsIgnoreCase(suffix) || "pdf".equalsIgnoreCase(suffix) ||
                "txt".equalsIgnoreCase(suffix) || "doc".equalsIgnoreCase(suffix) ||
                "docx".equalsIgnoreCase(suffix) || "xls".equalsIgnoreCase(suffix) ||
                "xlsx".equalsIgnoreCase(suffix) || "ppt".equalsIgnoreCase(suffix) ||
                "pptx".equalsIgnoreCase(suffix)) {
            bigFileType = JunkType.BigFileType.J_DOC;
        } else if ("rm".equalsIgnoreCase(suffix) || "3gp".equalsIgnoreCase(suffix) ||
                "avi".equalsIgnoreCase(suffix) || "mp4".equalsIgnoreCase(suffix) ||
                "mov".equalsIgnoreCase(suffix) || "rmvb".equalsIgnoreCase(suffix) ||
                "mpg".equalsIgnoreCase(suffix) || "swf".equalsIgnoreCase(suffix) ||
                "mkv".equalsIgnoreCase(suffix)) {
            bigFileType = JunkType.BigFileType.J_VIDEO;
        } else if ("cd".equalsIgnoreCase(suffix) || "ape".equalsIgnoreCase(suffix) ||
                "mp3".equalsIgnoreCase(suffix) || "wav".equalsIgnoreCase(suffix) ||
                "wma".equalsIgnoreCase(suffix)) {
            bigFileType = JunkType.BigFileType.J_AUDIO;
        } else if ("gif".equalsIgnoreCase(suffix) || "jpg".equalsIgnoreCase(suffix) ||
                "jpeg".equalsIgnoreCase(suffix) || "png".equalsIgnoreCase(suffix) ||
                "bmp".equalsIgnoreCase(suffix)) {
            bigFileType = JunkType.BigFileType.J_IMAGE;
        } else if ("zip".equalsIgnoreCase(suffix) || "rar".equalsIgnoreCase(suffix) ||
                "gz".equalsIgnoreCase(suffix)) {
            bigFileType = JunkType.BigFileType.J_ZIP;
        } else {
            // Any extension not listed above, such as "readme" from a dot-less name, falls back to
            // J_Other.
            bigFileType = JunkType.BigFileType.J_Other;
        }
    }
}
