package com.p6phe.co2d3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.List;

import unnamed.ActivityResultListener;
import unnamed.AdSceneFiller;
import unnamed.AppPolicy;
import unnamed.EventBuilder;
import unnamed.EventLogger;
import unnamed.EventTracker2;
import unnamed.Launcher;

/**
 * The host's side that AppCore is started with: events go to the app's analytics, the default-home flow's pages
 * open the home settings or the app, and the ad scenes the launcher shows are switched on.
 */
final class AppCoreHost implements EventTracker2, Launcher, ActivityResultListener, AdSceneFiller {
    static final int REQUEST_HOME_SETTINGS = 2;
    static final String SCENE_DRAWER = "full_app_drawer";

    private final Context context;

    AppCoreHost(Context context) {
        this.context = context;
    }

    @Override
    public void logEvent(String name, Integer type, String label, Object value1, Object value2, Object trackInfo) {
        EventBuilder event = EventLogger.getInstance().event(name);
        if (type != null) event.put("type", type);
        if (label != null) event.put("label", label);
        if (value1 != null) event.put("value1", value1);
        if (value2 != null) event.put("value2", value2);
        if (trackInfo != null) event.put("info", String.valueOf(trackInfo));
        event.send();
    }

    @Override
    public void report(String name) {
        logEvent(name, null, null, null, null, null);
    }

    @Override
    public void report(String name, long value) {
        logEvent(name, null, null, value, null, null);
    }

    @Override
    public void reportEvent(String name) {
        logEvent(name, null, null, null, null, null);
    }

    @Override
    public void onGuideFinished() {
        openApp(context);
    }

    @Override
    public boolean isDefaultHome(Context context) {
        return AppPolicy.isDefaultHome(context);
    }

    /** The host has no guard page of its own: done at once. */
    @Override
    public int startGuardPage(Activity activity, int requestCode, Intent intent) {
        return 0;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, Intent intent) {
        if (requestCode == REQUEST_HOME_SETTINGS) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
                return;
            } catch (RuntimeException e) {
                // no home settings screen: open the app instead
            }
        }
        openApp(activity);
    }

    /** The host keeps nothing open for the core module. */
    @Override
    public void onDismiss() {
    }

    @Override
    public void fill(List<Object> scenes) {
        scenes.add(SCENE_DRAWER);
    }

    private static void openApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
