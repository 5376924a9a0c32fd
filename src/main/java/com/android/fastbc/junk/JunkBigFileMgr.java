package com.android.fastbc.junk;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.junk.call.ScanListener;
import com.android.fastbc.junk.run.RunCleanMgr;
import com.android.fastbc.junk.run.RunScanMgr;
import com.android.fastbc.junk.run.base.BaseJunkCleanThread;
import com.android.fastbc.junk.run.base.BaseJunkScanThread;
import com.android.fastbc.junk.run.del.CleanBigFileJunkGroup;
import com.android.fastbc.junk.run.san.ScanJunkBigFile;
import com.android.mcore.MCore;

import java.util.ArrayList;
import java.util.List;

/**
 * 大文件: JunkMgr 的同型管理器, 用 ScanJunkBigFile 扫描, CleanBigFileJunkGroup 清理.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class JunkBigFileMgr {

    private Context application;
    //runMgr
    private RunScanMgr scanRunMgr;
    private RunCleanMgr cleanRunMgr;
    //loop       : STATE_READY -> STATE_SCAN_EXECUTING -> STATE_SCAN_FINISH ->    STATE_CLEAN_EXECUTING-> STATE_CLEAN_FINISH
    @JunkOpState private static volatile int stateScan = JunkOpState.STATE_READY;
    @JunkOpState private static volatile int stateClean = JunkOpState.STATE_READY;
    //CallBack
    private JunkCallbackMgr callbackMgr = new JunkCallbackMgr();
    private static final String SP_CACHE_FILE = "j_big_file_Mg";
    private int op_ScanStart;
    private int op_ScanFinish;
    private JunkGroup junkHoldBigFile;
    //扫描的 callback
    private BaseJunkScanThread.JunkCallback<BaseJunk> junkScanCall = new BaseJunkScanThread.JunkCallback<BaseJunk>() {
        @Override public void OnScanJunkProgress(BaseJunk bbj) {
            if (bbj != null) callbackMgr.OnScanItemProgress(bbj.junkType, bbj);
            callbackMgr.OnJunkSizeChange(getJunkSize(true));
        }

        @Override
        public void OnScanJunkCancel() {
            callbackMgr.OnScanJunkCancel();
            callbackMgr.OnJunkSizeChange(getJunkSize(true));
        }

        @Override
        public void OnScanJunkFinish(JunkGroup group) {
            if (group != null) {
                junkHoldBigFile = group;
                callbackMgr.OnScanGroupProgress(group.junkType, group);
            }
            if (stateScan == JunkOpState.STATE_SCAN_EXECUTING) {
                op_ScanFinish++;
                stateScan = JunkOpState.STATE_SCAN_FINISH;
                callbackMgr.OnScanEnd(getJunkGroup().toArray(new JunkGroup[0]));
                callbackMgr.OnJunkSizeChange(getJunkSize(true));
            }
        }
    };
    //清理的 callback
    private BaseJunkCleanThread.JunkCleanCallback<JunkGroup> junkCleanCall = new BaseJunkCleanThread.JunkCleanCallback<JunkGroup>() {
        @Override public void OnCleanJunkProgress(JunkGroup bbj) {
            if (bbj != null) {
                junkHoldBigFile = checkZro(bbj);
                callbackMgr.OnCleanJunkProgress(bbj);
            }
            callbackMgr.OnJunkSizeChange(getJunkSize(true));
        }

        @Override
        public void OnCleanJunkCancel() {
            stateClean = JunkOpState.STATE_CLEAN_STOP;
            callbackMgr.OnCleanJunkCancel();
            callbackMgr.OnJunkSizeChange(getJunkSize(true));
        }

        @Override
        public void OnCleanJunkFinish() {
            junkHoldBigFile = checkZro(junkHoldBigFile);
            stateClean = JunkOpState.STATE_CLEAN_FINISH;
            callbackMgr.OnCleanJunkFinish();
            callbackMgr.OnJunkSizeChange(getJunkSize(true));
        }
    };

    private JunkBigFileMgr() {
        application = MCore.mApplicationContext();
        scanRunMgr = new RunScanMgr();
        cleanRunMgr = new RunCleanMgr();
    }

    public static JunkBigFileMgr get() {
        return JunkBigFileMgr.Self.INSTANCE;
    }

    public static class Self {
        private static final JunkBigFileMgr INSTANCE = new JunkBigFileMgr();

        private Self() {}
    }

    // 外部接口

    public JunkBigFileMgr AddScanListener(ScanListener call) {
        return AddScanListener(call, true);
    }

    public JunkBigFileMgr AddScanListener(ScanListener call, boolean isCallState) {
        callbackMgr.AddScanListener(call);
        if (isCallState) {
            if (op_ScanStart > 0 && stateScan == JunkOpState.STATE_SCAN_EXECUTING)
                callbackMgr.OnScanStart();
            if (op_ScanFinish > 0 && stateScan == JunkOpState.STATE_SCAN_FINISH)
                callbackMgr.OnScanEnd(getJunkGroup().toArray(new JunkGroup[0]));
        }
        return this;
    }

    public JunkBigFileMgr RemoveScanListener(ScanListener call) {
        callbackMgr.RemoveScanListener(call);
        return this;
    }

    public void ScanStart() {
        ScanStart(false);
    }

    public void ScanStartForce() {
        ScanStart(true);
    }

    public void ScanStop() {
        ScanStop(false);
    }

    public void ScanStop(boolean ignore) {
        if (ignore || stateScan == JunkOpState.STATE_SCAN_EXECUTING) {
            stateScan = JunkOpState.STATE_SCAN_STOP;
            scanRunMgr.Stop();
            callbackMgr.OnJunkSizeChange(getJunkSize());
        }
    }

    public void CleanStop() {
        if (stateClean == JunkOpState.STATE_CLEAN_EXECUTING) {
            stateClean = JunkOpState.STATE_CLEAN_STOP;
            cleanRunMgr.Stop();
            callbackMgr.OnJunkSizeChange(getJunkSize());
        }
    }

    /**
     * 更新当前的已经选择的大小
     */
    public void CallSelectSizeChange() {
        long sizeSelect = 0;
        for (JunkGroup gp : getJunkGroup()) {
            if (gp != null) sizeSelect = sizeSelect + gp.sizeSelect;
        }
        if (sizeSelect < 0) {
            sizeSelect = getJunkSize();
        }
        callbackMgr.OnScanSelectChange(sizeSelect);
    }

    public void CleanStart() {
        if (stateClean != JunkOpState.STATE_CLEAN_EXECUTING) {
            stateClean = JunkOpState.STATE_CLEAN_EXECUTING;
            cleanRunMgr.Run(() -> new BaseJunkCleanThread[]{
                    new CleanBigFileJunkGroup(application, getJunkGroup(), junkCleanCall)
            });
            callbackMgr.OnJunkSizeChange(getJunkSize());
        }
    }

    public long getJunkSize(boolean save) {
        long sizeTp = 0;
        for (JunkGroup junkGroup : getJunkGroup()) {
            if (junkGroup != null) sizeTp = sizeTp + junkGroup.size;
        }
        if (save) saveInitSizeCache(sizeTp);
        return sizeTp;
    }

    public long getJunkSize() {
        return getJunkSize(false);
    }

    /**
     * 获取上次保存的大文件大小,用于初始化界面显示
     */
    public long getInitSizeCache() {
        try {
            return sp().getLong(BaseJunkScanThread.Md5("big_size_last"), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取当前扫描到的大文件组
     */
    public List<JunkGroup> getJunkGroup() {
        List<JunkGroup> group = new ArrayList<>();
        group.add(junkHoldBigFile);
        return group;
    }

    public boolean isScanFinish() {
        return stateScan == JunkOpState.STATE_SCAN_FINISH && op_ScanFinish > 0;
    }

    //  内部实现
    private void ScanStart(boolean isForce) {
        if (isForce) {
            ScanStop(true);
            stateScan = JunkOpState.STATE_READY;
        }
        if (stateScan == JunkOpState.STATE_READY || stateScan == JunkOpState.STATE_SCAN_FINISH
                || stateScan == JunkOpState.STATE_SCAN_STOP) {
            stateScan = JunkOpState.STATE_SCAN_EXECUTING;
            op_ScanStart++;
            junkHoldBigFile = null;
            callbackMgr.OnScanStart();
            callbackMgr.OnJunkSizeChange(0);
            scanRunMgr.Run(() -> new BaseJunkScanThread[]{
                    new ScanJunkBigFile(application, junkScanCall)
            });
        }
    }

    private JunkGroup checkZro(JunkGroup junkGroup) {
        if (junkGroup != null && junkGroup.size > 0) {
            return junkGroup;
        }
        return null;
    }

    private SharedPreferences sp() {
        return application.getApplicationContext().getSharedPreferences(BaseJunkScanThread.Md5(SP_CACHE_FILE), Context.MODE_PRIVATE);
    }

    private void saveInitSizeCache(long sizeJunk) {
        try {
            sp().edit().putLong(BaseJunkScanThread.Md5("big_size_last"), sizeJunk).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
