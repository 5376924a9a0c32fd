/*
 * Renders a home-screen widget that shows memory usage as a bitmap gauge with a numeric label and
 * opens the tool screen on tap. onUpdate redraws every given widget id with the static
 * updateWidget and then runs WidgetDataSync.sync once for the batch. Each redraw inflates the
 * shared gauge layout off-screen and captures it as a bitmap. It then sends the bitmap, the label
 * and the click target through RemoteViews. onEnabled logs an event; the remaining overrides only
 * call the base class.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import com.beltalor.master.launcher.R;

import app.activity.MainActivity;
import app.tool.ToolActivity;

import unnamed.DisplayUtils;
import unnamed.EventLogger;
import unnamed.StringDecoder;
import unnamed.PendingIntentFlags;
import unnamed.ViewBitmapCapture;
import unnamed.WidgetDataSync;

public class MemoryWidgetProvider extends AppWidgetProvider {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetUpdate : appWidgetIds) {
            updateWidget(context, appWidgetManager, widgetUpdate);
        }
        WidgetDataSync.sync(context);
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int i) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.D0);
        // Same off-screen layout as the battery widget; the view has no parent and is drawn only
        // for the bitmap capture.
        View view = LayoutInflater.from(context).inflate(R.layout.E0, null, false);
        PhoneStatusView phoneStatusView = view.findViewById(R.id.V2);
        // Unlike the battery widget, the value goes to the gauge as is, and the label is that
        // number followed by a decoded suffix.
        int memoryUsage = DisplayUtils.getMemoryUsage(context);
        phoneStatusView.setValue(memoryUsage, PhoneStatusView.Kind.MEMORY);
        remoteViews.setTextViewText(R.id.v4, memoryUsage + StringDecoder.decode("", ""));
        Bitmap bitmap = ViewBitmapCapture.capture(view);
        // A null capture skips only the image; the label and click target are still applied.
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.D1, bitmap);
        }

        // ToolActivity receives extra value 2 here and 3 from the battery widget. Request code 17,
        // against the battery widget's 18, keeps the two PendingIntents from replacing each other.
        Intent intent = new Intent(context, ToolActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), 2);

        // Opens the main screen with the tool screen stacked on top of it
        remoteViews.setOnClickPendingIntent(R.id.W4, PendingIntent.getActivities(context, 17, new Intent[]{new Intent(context, app.activity.MainActivity.class), intent}, PendingIntentFlags.of(PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE)));
        appWidgetManager.updateAppWidget(i, remoteViews);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        EventLogger.getInstance().event(StringDecoder.decode("", "")).send();
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }
}
