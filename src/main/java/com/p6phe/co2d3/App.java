package com.p6phe.co2d3;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.fastbc.junk.JunkHold;
import com.android.mcore.MCore;
import com.lorrotra.ump.UmpDialogShowUtil;
import com.sdk.user.model.UserModelSdk;
import com.tencent.mmkv.MMKV;

import unnamed.ActivityStack;
import unnamed.AdManager;
import unnamed.AdValidator;
import unnamed.AppCore;
import unnamed.ContextEventHandler;
import unnamed.DeviceInfoReporter;
import unnamed.UserSdkInitializer;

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
        // Hashes the installed packages in the background now, so that the first junk scan finds their caches.
        JunkHold.get();
        startUserModel();
        AdValidator.addListener(new ContextEventHandler(this));
        DeviceInfoReporter.INSTANCE.registerLifecycle(this);
        ActivityStack.init(this);
        AppCoreHost host = new AppCoreHost(this);
        AppCore.init(this, host, host, host, host);
        AdManager.INSTANCE.initialize(this);
        UmpDialogShowUtil.Companion.initAdManager(AdManager.INSTANCE);
    }

    /** The user-model SDK records the ads shown and filled from the first start, under the app's version. */
    private void startUserModel() {
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = new PackageInfo();
        }
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        new UserSdkInitializer().init(this, String.valueOf(info.versionName), info.versionCode, debug);
        UserModelSdk.activate();
    }
}
