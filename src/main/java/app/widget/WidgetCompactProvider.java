package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import com.beltalor.master.launcher.R;

import java.util.Date;

import app.tool.ToolActivity;

import unnamed.BatteryInfo;
import unnamed.DisplayUtils;
import unnamed.PendingIntentFlags;
import unnamed.StringDecoder;
import unnamed.ViewBitmapCapture;
import unnamed.WidgetDataSync;

/** The all-in-one widget: date and time, the battery gauge and the memory gauge, each opening its tool. */
public class WidgetCompactProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetUpdate : appWidgetIds) {
            updateWidget(context, appWidgetManager, widgetUpdate);
        }
        WidgetDataSync.sync(context);
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.C0);
        Date now = new Date();
        remoteViews.setTextViewText(R.id.Z4, android.text.format.DateFormat.getTimeFormat(context).format(now));
        remoteViews.setTextViewText(R.id.B4, android.text.format.DateFormat.getMediumDateFormat(context).format(now));
        remoteViews.setTextViewText(R.id.j5, android.text.format.DateFormat.format("EEEE", now));

        int batteryLevel = (int) (BatteryInfo.getBatteryLevel(context) * 100.0f);
        Bitmap battery = gauge(context, 100 - batteryLevel, PhoneStatusView.Kind.BATTERY);
        if (battery != null) {
            remoteViews.setImageViewBitmap(R.id.D1, battery);
        }
        Bitmap memory = gauge(context, DisplayUtils.getMemoryUsage(context), PhoneStatusView.Kind.MEMORY);
        if (memory != null) {
            remoteViews.setImageViewBitmap(R.id.U1, memory);
        }

        remoteViews.setOnClickPendingIntent(R.id.I0, openTool(context, 19, 3));
        remoteViews.setOnClickPendingIntent(R.id.K0, openTool(context, 20, 2));
        appWidgetManager.updateAppWidget(i, remoteViews);
    }

    static Bitmap gauge(Context context, int value, PhoneStatusView.Kind kind) {
        View view = LayoutInflater.from(context).inflate(R.layout.E0, null, false);
        PhoneStatusView phoneStatusView = view.findViewById(R.id.V2);
        phoneStatusView.setValue(value, kind);
        return ViewBitmapCapture.capture(view);
    }

    /** Opens the main screen with the tool screen stacked on top of it. */
    static PendingIntent openTool(Context context, int requestCode, int tool) {
        Intent intent = new Intent(context, ToolActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), tool);
        return PendingIntent.getActivities(context, requestCode, new Intent[]{new Intent(context, app.activity.MainActivity.class), intent},
                PendingIntentFlags.of(PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
