package com.p6phe.co2d3;

import android.app.Application;
import android.content.Context;

import com.android.mcore.MCore;
import com.lorrotra.ump.UmpDialogShowUtil;
import com.tencent.mmkv.MMKV;

import unnamed.ActivityStack;
import unnamed.AdManager;
import unnamed.AppCore;

/** The application: holds the app context for the parts that ask for it, and starts what runs at app start. */
public class App extends Application {
    private static App instance;

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MCore.mApplicationContext = this;
        MMKV.initialize(this);
        ActivityStack.init(this);
        AppCoreHost host = new AppCoreHost(this);
        AppCore.init(this, host, host, host, host);
        AdManager.INSTANCE.initialize(this);
        UmpDialogShowUtil.Companion.initAdManager(AdManager.INSTANCE);
    }
}
