package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.promo.WidgetUpdateReceiver;

/** Keeps the widgets' figures fresh: schedules the next refresh of every placed widget. */
public final class WidgetDataSync {
    public static final long INTERVAL = 15 * 60 * 1000L;

    private WidgetDataSync() {
    }

    public static void sync(Context context) {
        Intent intent = new Intent(context, WidgetUpdateReceiver.class).setAction(WidgetUpdateReceiver.actionWidgetRefresh);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntentFlags.of(PendingIntent.FLAG_UPDATE_CURRENT));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + INTERVAL, pending);
    }
}
