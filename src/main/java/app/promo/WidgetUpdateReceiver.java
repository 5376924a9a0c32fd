/*
 * Handles broadcasts that keep home-screen widgets up to date. For one decoded action, or for
 * actionWidgetRefresh, it syncs widget data, asks ForegroundCleanService to start when idle, then
 * redraws every placed instance of the four widget providers. A third decoded action only requests
 * the service start. A null intent, a missing action or any other action does nothing.
 */
package app.promo;

import app.widget.MemoryWidgetProvider;
import app.widget.BatteryWidgetProvider;
import app.widget.WidgetLargeProvider;
import app.widget.WidgetCompactProvider;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.notify.ForegroundCleanService;

import unnamed.StringDecoder;
import unnamed.WidgetDataSync;

public class WidgetUpdateReceiver extends BroadcastReceiver {
    /**
     * Public static, so other code can build intents with the same action that onReceive compares
     * against.
     */
    public static final String actionWidgetRefresh = StringDecoder.decode("", "");

    public WidgetUpdateReceiver() {
    }

    /**
     * Gets every instance id placed for the compact provider and updates each one in turn. With
     * none placed, the array is empty and nothing happens.
     */
    public final void refreshCompactWidgets(Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, WidgetCompactProvider.class);
        int[] appWidgetIds = widgetManager.getAppWidgetIds(componentName);
        if (appWidgetIds.length > 0) {
            for (int appWidgetId : appWidgetIds) {
                WidgetCompactProvider.updateWidget(context, widgetManager, appWidgetId);
            }
        }
    }

    /**
     * Same lookup-and-update loop, for MemoryWidgetProvider instances.
     */
    public final void refreshSmallWidgets(Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, MemoryWidgetProvider.class);
        int[] appWidgetIds = widgetManager.getAppWidgetIds(componentName);
        if (appWidgetIds.length > 0) {
            for (int appWidgetId : appWidgetIds) {
                MemoryWidgetProvider.updateWidget(context, widgetManager, appWidgetId);
            }
        }
    }

    /**
     * Same lookup-and-update loop, for BatteryWidgetProvider instances.
     */
    public final void refreshMediumWidgets(Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, BatteryWidgetProvider.class);
        int[] appWidgetIds = widgetManager.getAppWidgetIds(componentName);
        if (appWidgetIds.length > 0) {
            for (int appWidgetId : appWidgetIds) {
                BatteryWidgetProvider.updateWidget(context, widgetManager, appWidgetId);
            }
        }
    }

    /**
     * Same lookup-and-update loop, for WidgetLargeProvider instances.
     */
    public final void refreshLargeWidgets(Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, WidgetLargeProvider.class);
        int[] appWidgetIds = widgetManager.getAppWidgetIds(componentName);
        if (appWidgetIds.length > 0) {
            for (int appWidgetId : appWidgetIds) {
                WidgetLargeProvider.updateWidget(context, widgetManager, appWidgetId);
            }
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is checked for null first, because equals is called on it below.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(StringDecoder.decode("", "")) || intent.getAction().equals(actionWidgetRefresh)) {
                // The sync runs first, then the service request, then the four widget refreshes.
                WidgetDataSync.sync(context);

                ForegroundCleanService.startServiceWhenIdle(context);

                refreshCompactWidgets(context);
                refreshMediumWidgets(context);
                refreshSmallWidgets(context);
                refreshLargeWidgets(context);
            } else if (intent.getAction().equals(StringDecoder.decode("", ""))) {
                // This action triggers only the service request; no widget is redrawn.
                ForegroundCleanService.startServiceWhenIdle(context);
            }
        }
    }
}
