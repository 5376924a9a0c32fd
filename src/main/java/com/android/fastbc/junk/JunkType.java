package com.android.fastbc.junk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class JunkType {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int J_Other = 0;
        int J_SYSTEM_CACHE = 100;  //系统垃圾
        int J_BigFile = 1007;
        int J_Cache = 1005;
        int J_Residual = 1004;
        int J_AD = 1001;
        int J_Apks = 1006;
        int J_Temp = 1003;
        int J_Log = 1002;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BigFileType {
        int J_Other = 0;
        int J_AUDIO = 101;
        int J_IMAGE = 102;
        int J_VIDEO = 103;
        int J_DOC = 104;
        int J_APK = 105;
        int J_ZIP = 106;
    }
}
