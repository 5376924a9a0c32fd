/*
 * Tracks whether the three databases behind the residual, AD and app cache managers are ready and
 * reports one finish to a caller. The single instance subscribes to the DbOpStepFinish bus event
 * when built. CheckInit starts initialization of any manager not yet ready. Each later event
 * rechecks all three until they are ready, then notifies the caller and unsubscribes.
 */
package com.android.fgent;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.fgent.mgr.ADDbMgr;
import com.android.fgent.mgr.AppCacheDbMgr;
import com.android.fgent.mgr.IADDb;
import com.android.fgent.mgr.IAppCacheDb;
import com.android.fgent.mgr.IResidualDb;
import com.android.fgent.mgr.ResidualDbMgr;
import com.android.mcore.MCore;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class JunkDB {
    public static final String TAG = "JunkDB";
    /**
     * Holder idiom: INSTANCE, and with it the bus subscription, is created on the first get()
     * call.
     */
    public static class Self{
        private static final JunkDB INSTANCE = new JunkDB();

        private Self(){}
    };
    public static JunkDB get(){
       return Self.INSTANCE;
    }

    /**
     * Only the callback from the latest CheckInit is kept and notified.
     */
    private CheckDbCallback callback;

    private JunkDB(){
        LiveEventBus.get("DbOpStepFinish").observeForever(obCheckDb);
    }

    private boolean CheckFinishAndCallback(){
        boolean isFinish = getResidualDbMgr().hasDbReady();
        // hasDbReady sits left of && so every manager is still queried after an earlier one
        // reports not ready.
        isFinish = getADDbMgr().hasDbReady() && isFinish;
        isFinish = getAppCacheDbMgr().hasDbReady() && isFinish;
        if(isFinish){
            if(MCore.isLog()){
                Log.d(TAG, "CheckFinish------");
            }
            if(callback != null){
                callback.OnDbInitFinish();
            }
        }
        return isFinish;
    }

    public void CheckInit(CheckDbCallback callback){
        if(MCore.isLog()){
            Log.d(TAG, "CheckInit------");
        }
        this.callback = callback;
        boolean isFinish = true;
        if(this.callback != null){
            this.callback.OnDbInitStart();
        }
        boolean residualFinish = getResidualDbMgr().hasDbReady();
        if(!residualFinish){
            getResidualDbMgr().checkInitDb();
            isFinish = false;
        }
        boolean addbFinish = getADDbMgr().hasDbReady();
        if(!addbFinish){
            getADDbMgr().checkInitDb();
            isFinish = false;
        }
        boolean appCacheFinish = getAppCacheDbMgr().hasDbReady();
        if(!appCacheFinish){
            getAppCacheDbMgr().checkInitDb();
            isFinish = false;
        }
        // With all three already ready no step event will be awaited, so finish is reported now
        // and the observer dropped.
        if(isFinish){
            if(MCore.isLog()){
                Log.d(TAG, "CheckFinish------ is All Ready Complete");
            }
            if(callback != null){
                callback.OnDbInitFinish();
            }
            try{
                LiveEventBus.get("DbOpStepFinish").removeObserver(obCheckDb);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    private Observer<Object> obCheckDb = new Observer<Object>() {
        @Override
        public void onChanged(Object o) {
            // The observer removes itself after the first event that finds everything ready.
            if(CheckFinishAndCallback()){
                LiveEventBus.get("DbOpStepFinish").removeObserver(this);
            }
        }
    };

    public interface CheckDbCallback {
        void OnDbInitFinish();
        void OnDbInitStart();
    }

    public IResidualDb getResidualDbMgr(){
        return ResidualDbMgr.get();
    }
    public IAppCacheDb getAppCacheDbMgr(){
        return AppCacheDbMgr.get();
    }
    public IADDb getADDbMgr(){
       return ADDbMgr.get();
    }
}
