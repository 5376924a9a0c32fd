package com.android.fastbc.junk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.junk.call.ScanListener;
import com.android.fastbc.junk.run.RunCleanMgr;
import com.android.fastbc.junk.run.RunScanMgr;
import com.android.fastbc.junk.run.base.BaseJunkCleanThread;
import com.android.fastbc.junk.run.base.BaseJunkScanThread;
import com.android.fastbc.junk.run.del.CleanJunkGroup;
import com.android.fastbc.junk.run.san.ScanJunkAD;
import com.android.fastbc.junk.run.san.ScanJunkCache;
import com.android.fastbc.junk.run.san.ScanJunkCommon;
import com.android.fastbc.junk.run.san.ScanJunkResidual;
import com.android.fastbc.junk.run.san.ScanJunkSystemCache;
import com.android.fastbc.utils.FileSizeHelper;
import com.android.fgent.JunkDB;
import com.android.mcore.MCore;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressWarnings({"unused", "WeakerAccess", "FieldCanBeLocal"})
public class JunkMgr {

    private Context application;
    //runMgr
    private RunScanMgr scanRunMgr;
    private RunCleanMgr cleanRunMgr;
    //loop       : STATE_READY -> STATE_SCAN_EXECUTING -> STATE_SCAN_FINISH ->    STATE_CLEAN_EXECUTING-> STATE_CLEAN_FINISH -[setCleanTime]-> loop
    @JunkOpState private static volatile int stateScan = JunkOpState.STATE_READY;         //
    @JunkOpState private static volatile int stateClean = JunkOpState.STATE_READY;       //清理状态   ready finish runing
    @JunkOpState private static volatile int stateScanToWait = JunkOpState.STATE_NULL;       //数据库未就绪时等待执行的扫描请求
    //CallBack
    private JunkCallbackMgr callbackMgr = new JunkCallbackMgr();
    private static final String SP_CACHE_FILE = "j_nom_junk_Mg";
    public final String CleanTimeKEY = "j_mg_cl_t_l_164413";
    private int op_ScanStart;          //扫描的次数统计
    private int op_ScanFinish;         //扫描Finish的次数统计
    private JunkGroup junkHoldSystemCache;
    private JunkGroup junkHoldAD;
    private JunkGroup junkHoldCache;
    private JunkGroup junkHoldResidual;
    private JunkGroup junkHoldApk;
    private JunkGroup junkHoldTemp;
    private JunkGroup junkHoldLog;
    // boolean
    private boolean isDbInitFinish = false;
    private final int scanFinishCntMax = 7;
    private int scanFinishCnt = 0;
    //Fake junk
    private volatile boolean isInFirstFakeJun;
    private volatile long junkSizeFake = -1;
    //callback
    private JunkDB.CheckDbCallback dbCallback = new JunkDB.CheckDbCallback() {
        @Override
        public void OnDbInitStart() {
        }

        @Override
        public void OnDbInitFinish() {
            isDbInitFinish = true;
            if (stateScan == JunkOpState.STATE_INIT)
                stateScan = JunkOpState.STATE_READY;
            //check
            if (stateScan == JunkOpState.STATE_READY
                    && stateScanToWait == JunkOpState.STATE_SCAN_EXECUTING) {
                ScanStart();
            }
        }
    };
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
            scanFinishCnt++;
            if (group != null) {
                switch (group.junkType) {
                    case JunkType.Type.J_SYSTEM_CACHE:
                        junkHoldSystemCache = group;
                        break;
                    case JunkType.Type.J_AD:
                        junkHoldAD = group;
                        break;
                    case JunkType.Type.J_Cache:
                        junkHoldCache = group;
                        break;
                    case JunkType.Type.J_Residual:
                        junkHoldResidual = group;
                        break;
                    case JunkType.Type.J_Apks:
                        junkHoldApk = group;
                        break;
                    case JunkType.Type.J_Temp:
                        junkHoldTemp = group;
                        break;
                    case JunkType.Type.J_Log:
                        junkHoldLog = group;
                        break;
                }
                callbackMgr.OnScanGroupProgress(group.junkType, group);
            }
            if (MCore.isLog() && group != null)
                Log.d("ScanJunkBack", "-----Type:" + group.junkType + "  " + FileSizeHelper.converSize(group.size, 2));
            if (MCore.isLog()) Log.d("ScanJunkBack", "----- Scaning ( " + scanFinishCnt + "/" + scanFinishCntMax + ")");
            if (scanFinishCnt >= scanFinishCntMax && stateScan == JunkOpState.STATE_SCAN_EXECUTING) {
                op_ScanFinish++;
                stateScan = JunkOpState.STATE_SCAN_FINISH;
                //fakeJunk
                if (isInFirstFakeJun) {
                    long sizeFake = getJunkSizeFake();
                    long sizeJ = 0;
                    if (sizeFake > 0) {
                        List<JunkGroup> group_tmp = getJunkGroup();
                        JunkGroup junkGrp = null;
                        if (group_tmp != null)
                            for (JunkGroup junkGroupTp : group_tmp) {
                                if (junkGroupTp != null && junkGroupTp.junkType != JunkType.Type.J_SYSTEM_CACHE) {
                                    sizeJ = sizeJ + junkGroupTp.size;
                                } else if (junkGroupTp != null && junkGroupTp.junkType == JunkType.Type.J_SYSTEM_CACHE) {
                                    junkGrp = junkGroupTp;
                                }
                            }
                        if (sizeJ >= sizeFake) {
                            junkHoldSystemCache = null;
                        } else {
                            long addForSystemCahce = sizeFake - sizeJ;
                            if (junkGrp != null) {
                                try {
                                    junkGrp.junkList = junkGrp.junkList.subList(0, 1);
                                    junkGrp.junkList.get(0).setSize(addForSystemCahce);
                                } catch (Throwable ignored) {}
                                junkGrp.size = addForSystemCahce;
                            }
                        }
                    }
                }
                callbackMgr.OnScanEnd(getJunkGroup().toArray(new JunkGroup[0]));
                callbackMgr.OnJunkSizeChange(getJunkSize(true));
                if (MCore.isLog()) Log.d("ScanJunkBack", "----- ScanFinish");
            }
        }
    };
    //清理的 callback
    private BaseJunkCleanThread.JunkCleanCallback<JunkGroup> junkCleanCall = new BaseJunkCleanThread.JunkCleanCallback<JunkGroup>() {
        @Override public void OnCleanJunkProgress(JunkGroup bbj) {
            //清理
            if (bbj != null) {
                switch (bbj.junkType) {
                    case JunkType.Type.J_SYSTEM_CACHE:
                        junkHoldSystemCache = checkZro(bbj);
                        //系统缓存清理完后结束虚假垃圾
                        if(junkHoldSystemCache == null){
                            if(isInFirstFakeJun()){
                                FinishFirstFakeJunk();
                            }
                            FinishFirstFakeJunk();
                        }
                        break;
                    case JunkType.Type.J_AD:
                        junkHoldAD = checkZro(bbj);
                        break;
                    case JunkType.Type.J_Cache:
                        junkHoldCache = checkZro(bbj);
                        break;
                    case JunkType.Type.J_Residual:
                        junkHoldResidual = checkZro(bbj);
                        break;
                    case JunkType.Type.J_Apks:
                        junkHoldApk = checkZro(bbj);
                        break;
                    case JunkType.Type.J_Temp:
                        junkHoldTemp = checkZro(bbj);
                        break;
                    case JunkType.Type.J_Log:
                        junkHoldLog = checkZro(bbj);
                        break;
                }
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
            //校验
            junkHoldSystemCache = checkZro(junkHoldSystemCache);
            junkHoldCache = checkZro(junkHoldCache);
            junkHoldResidual = checkZro(junkHoldResidual);
            junkHoldAD = checkZro(junkHoldAD);
            junkHoldApk = checkZro(junkHoldApk);
            junkHoldTemp = checkZro(junkHoldTemp);
            junkHoldLog = checkZro(junkHoldLog);
            //callback
            stateClean = JunkOpState.STATE_CLEAN_FINISH;
            callbackMgr.OnCleanJunkFinish();
            callbackMgr.OnJunkSizeChange(getJunkSize(true));
        }
    };

    private JunkMgr() {          //启动初始化
        application = MCore.mApplicationContext();
        stateScan = JunkOpState.STATE_INIT;
        scanRunMgr = new RunScanMgr();
        cleanRunMgr = new RunCleanMgr();
        // 真实垃圾(原始数据库)
        JunkDB.get().CheckInit(dbCallback);
        // 初始化首次的虚假垃圾大小
        InitFirstFakeJunk();
    }

    public static JunkMgr get() {
        return JunkMgr.Self.INSTANCE;
    }

    public static class Self {
        private static final JunkMgr INSTANCE = new JunkMgr();

        private Self() {}
    }

    // 外部接口

    public JunkMgr AddScanListener(ScanListener call) {
        return  AddScanListener(call,true);
    }

    public JunkMgr AddScanListener(ScanListener call,boolean isCallState) {
        callbackMgr.AddScanListener(call);
        if(isCallState){
            if (op_ScanStart > 0 && stateScan == JunkOpState.STATE_SCAN_EXECUTING)
                callbackMgr.OnScanStart();
            if (op_ScanFinish > 0 && stateScan == JunkOpState.STATE_SCAN_FINISH)
                callbackMgr.OnScanEnd(getJunkGroup().toArray(new JunkGroup[0]));
        }
        return this;
    }

    public JunkMgr RemoveScanListener(ScanListener call) {
        callbackMgr.RemoveScanListener(call);
        return this;
    }

    /**
     * 开始扫描,并不会关闭正在扫描的进程.(多次开启与被开启时无效)
     */
    public void ScanStart() {
        ScanStart(false);
    }

    /**
     * 开始扫描,并强制关闭正在扫描的进程
     */
    public void ScanStartForce() {
        ScanStart(true);
    }

    /**
     * 停止 扫描
     */
    public void ScanStop() {
        ScanStop(false);
    }

    /**
     * 立即关闭进程
     */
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
        try {
            List<JunkGroup> group = getJunkGroup();
            if (group != null) {
                for (JunkGroup gp : group) {
                    if (gp != null)
                        sizeSelect = sizeSelect + gp.sizeSelect;
                }
            }
        } catch (Exception e) {e.printStackTrace();}
        if(sizeSelect<0){
            sizeSelect =  getJunkSize();
        }
        callbackMgr.OnScanSelectChange(sizeSelect);
    }

    /**
     * 开启清理进程
     */
    public void CleanStart() {
        if (stateClean != JunkOpState.STATE_CLEAN_EXECUTING) {
            stateClean = JunkOpState.STATE_CLEAN_EXECUTING;
            cleanRunMgr.Run(() -> new BaseJunkCleanThread[]{
                    new CleanJunkGroup(application, getJunkGroup(), junkCleanCall)
            });
            callbackMgr.OnJunkSizeChange(getJunkSize());
            saveCleanTime();
        }
    }


    /**
     * 返回已扫描的大小
     * save:是否同时更新 cache ,true 则同时更新,false,则不更新
     *
     * @return long
     */
    public long getJunkSize(boolean save) {
        long sizeTp = 0;
        //noinspection ConstantConditions
        List<JunkGroup> group = getJunkGroup();
        if (group != null) {
            for (JunkGroup junkGroup : group)
                if (junkGroup != null) sizeTp = sizeTp + junkGroup.size;
        }
        if (save) saveInitSizeCache(sizeTp);
        return sizeTp;
    }

    public long getJunkSize() {
        return getJunkSize(false);
    }

    //  内部实现
    private void FinishFirstFakeJunk() {
        isInFirstFakeJun = false;
        junkSizeFake = 0;
        SharedPreferences sp = application.getApplicationContext().getSharedPreferences(Md5("jubne_dsg"), Context.MODE_PRIVATE);
        sp.edit().putBoolean(Md5("junk_open_fa"), false).commit();
        sp.edit().remove(Md5("junk_size_fa")).commit();
        if (MCore.isLog())
            Log.d("FakeJunk", " Finish Fake Junk, Now Fake Size = " + FileSizeHelper.converSize(getJunkSizeFake(), 2));
    }

    private void InitFirstFakeJunk() {
        SharedPreferences sp = application.getApplicationContext().getSharedPreferences(Md5("jubne_dsg"), Context.MODE_PRIVATE);
        isInFirstFakeJun = sp.getBoolean(Md5("junk_open_fa"), true);
        junkSizeFake = sp.getLong(Md5("junk_size_fa"), -1);
        if (isInFirstFakeJun && junkSizeFake < 0) {
            long size = (long) (1073741824 * (2.5 + (new Random().nextDouble())));
            sp.edit().putLong(Md5("junk_size_fa"), size).commit();
            junkSizeFake = size;
        }
        if (MCore.isLog())
            Log.d("FakeJunk", " init Fake Junk Size = " + FileSizeHelper.converSize(getJunkSizeFake(), 2));
    }

    private String Md5(String key) {return BaseJunkScanThread.Md5(key);}


    private JunkGroup checkZro(JunkGroup junkGroup) {
        if (junkGroup != null && junkGroup.size > 0) {
            return junkGroup;
        }
        return null;
    }


    private void saveInitSizeCache(long sizeJunk) {
        SharedPreferences sp = null;
        try {
            sp = application.getApplicationContext().getSharedPreferences(Md5(SP_CACHE_FILE), Context.MODE_PRIVATE);
            sp.edit().putLong(Md5("junk_size_last"), sizeJunk).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ScanStart(boolean isForce) {
        if (isDbInitFinish) {
            if (isForce) {
                ScanStop(true);
                stateScan = JunkOpState.STATE_READY;
            }
            if (stateScan == JunkOpState.STATE_READY        //程序第一次启动
                    || stateScan == JunkOpState.STATE_SCAN_FINISH   //或已经关闭上次的扫描界面,准备新的扫描
                    || stateScan == JunkOpState.STATE_SCAN_STOP     //或上次扫描已被停止
            ) {
                stateScan = JunkOpState.STATE_SCAN_EXECUTING;
                stateScanToWait = JunkOpState.STATE_NULL;
                op_ScanStart++;
                scanFinishCnt = 0;
                callbackMgr.OnScanStart();
                callbackMgr.OnJunkSizeChange(0);
                scanRunMgr.Run(() -> new BaseJunkScanThread[]{
                        new ScanJunkCache(application, junkScanCall),
                        new ScanJunkAD(application, junkScanCall),
                        new ScanJunkCommon(application, junkScanCall),
                        new ScanJunkResidual(application, junkScanCall),
                        new ScanJunkSystemCache(application, junkScanCall)
                });
            }
        } else {
            stateScanToWait = JunkOpState.STATE_SCAN_EXECUTING;
        }
    }

    public void ScanStop(boolean ignore) {
        if (ignore || stateScan == JunkOpState.STATE_SCAN_EXECUTING) {
            stateScan = JunkOpState.STATE_SCAN_STOP;
            scanRunMgr.Stop();
            callbackMgr.OnJunkSizeChange(getJunkSize());
        }
    }

    //  get method

    /**
     * 最近一次清理的时间戳(0表示没有清理过),是真实的清理时间
     *
     * @return 时间戳
     */
    public long getLastCleanTime() {
        long timeLst = 0;
        try {
            SharedPreferences sp = application.getApplicationContext().getSharedPreferences(Md5(CleanTimeKEY), Context.MODE_PRIVATE);
            timeLst = sp.getLong(Md5("last_clean_time"), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeLst;
    }

    /**
     * 获取上次保存的垃圾大小,用于初始化界面显示
     */
    public long getInitSizeCache() {
        long sizeJunk = 0;
        try {
            SharedPreferences sp = application.getApplicationContext().getSharedPreferences(Md5(SP_CACHE_FILE), Context.MODE_PRIVATE);
            sizeJunk = sp.getLong(Md5("junk_size_last"), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MCore.isLog())
            Log.d("ScanJunk", "普通垃圾清理: 初始化界面显示上次的缓存大小 = " + FileSizeHelper.converSize(sizeJunk, 2));
        return sizeJunk;
    }

    /**
     * 获取当前扫描到的垃圾 bean(包含systemCache 垃圾)
     */
    public List<JunkGroup> getJunkGroup() {
        List<JunkGroup> group = new ArrayList<>();
        group.add(junkHoldSystemCache);
        group.add(junkHoldCache);
        group.add(junkHoldResidual);
        group.add(junkHoldAD);
        group.add(junkHoldApk);
        group.add(junkHoldTemp);
        group.add(junkHoldLog);
        return group;
    }

    /**
     * 返回虚假的垃圾大小
     */
    public long getJunkSizeFake() {
        return junkSizeFake;
    }

    public boolean isInFirstFakeJun() {
        return isInFirstFakeJun;
    }

    public boolean isScanFinish() {
        return stateScan == JunkOpState.STATE_SCAN_FINISH && op_ScanFinish > 0;
    }

    public void saveCleanTime() {
        try {
            SharedPreferences sp = application.getApplicationContext().getSharedPreferences(Md5(CleanTimeKEY), Context.MODE_PRIVATE);
            sp.edit().putLong(Md5("last_clean_time"), System.currentTimeMillis()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
