package com.p6phe.co2d3;

import android.app.Application;
import android.content.Context;

import com.android.mcore.MCore;
import com.tencent.mmkv.MMKV;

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
    }
}
