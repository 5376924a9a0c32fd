package app.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.beltalor.master.launcher.R;

import unnamed.BatteryInfo;
import unnamed.WidgetDataSync;

/** The CPU widget: the temperature, and a button that opens the cooler. */
public class WidgetLargeProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetUpdate : appWidgetIds) {
            updateWidget(context, appWidgetManager, widgetUpdate);
        }
        WidgetDataSync.sync(context);
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.G0);
        remoteViews.setTextViewText(R.id.A4, context.getString(R.string.cooler_temperature, BatteryInfo.getTemperature(context)));
        remoteViews.setOnClickPendingIntent(R.id.z4, WidgetCompactProvider.openTool(context, 21, 4));
        appWidgetManager.updateAppWidget(i, remoteViews);
    }
}
