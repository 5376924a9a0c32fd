package com.android.fastbc.junk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JunkOpState {
    int STATE_NULL = -1;
    int STATE_INIT = 0;

    //loop   :     STATE_READY -> STATE_SCAN_EXECUTING -> STATE_SCAN_FINISH ->    STATE_CLEAN_EXECUTING-> STATE_CLEAN_FINISH
    int STATE_READY = 10;
    int STATE_SCAN_EXECUTING = 20;
    int STATE_SCAN_STOP = 30;
    int STATE_SCAN_FINISH = 40;
    int STATE_CLEAN_EXECUTING = 50;
    int STATE_CLEAN_STOP = 60;
    int STATE_CLEAN_FINISH = 70;
}
