package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.android.fastbc.junk.JunkMgr;
import com.android.fastbc.utils.FileSizeHelper;
import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.receiver.BCReceiver;

import app.activity.MainActivity;
import app.promo.PromoActivity;
import kotlin.Unit;
import settings.SettingsActivity;
import unnamed.MainHandler;
import unnamed.PendingIntentFlags;
import unnamed.StringDecoder;

/**
 * Keeps the app in the foreground with the cleaning notification: the tool bar of layout notify_ly
 * (clean, boost, cpu, battery, ...), the clean entry with the size of the junk found.
 */
public class ForegroundCleanService extends Service {
    public static final String CHANNEL_ID = "foreground_clean";
    public static final int NOTIFICATION_ID = 1100;

    /** Starts the service on the main thread once the work queued there before is done, unless the notification is switched off. */
    public static void startServiceWhenIdle(Context context) {
        if (!SettingsActivity.isOn("notification")) {
            return;
        }
        Context appContext = context.getApplicationContext();
        MainHandler.post(() -> {
            try {
                ContextCompat.startForegroundService(appContext, new Intent(appContext, ForegroundCleanService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, buildNotification());
        return START_STICKY;
    }

    public Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                getString(R.string.notify_channel_clean), NotificationManager.IMPORTANCE_LOW));
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.x0);
        long junkSize = readJunkSize();
        views.setTextViewText(R.id.s0, junkSize > 0 ? FileSizeHelper.converSize(junkSize, 2) : getString(R.string.notify_clean));
        // Each entry opens its tool through the main screen's action types: junk, boost, cooler, battery, flashlight, app scan
        int[][] tools = {{R.id.l0, 1}, {R.id.C, 2}, {R.id.v0, 4}, {R.id.u, 5}, {R.id.f2, 8}, {R.id.j3, 9}};
        for (int[] tool : tools) {
            views.setOnClickPendingIntent(tool[0], openMain(tool[1]));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notify_clean)
                .setCustomContentView(views)
                .setContentIntent(openMain(0))
                .setOngoing(true)
                .build();
    }

    /** Opens the main screen with this action type (0: the main screen alone), as the popups do. */
    private PendingIntent openMain(int actionType) {
        Intent intent = new Intent(this, MainActivity.class).putExtra(MainActivity.EXTRA_ACTION_TYPE, actionType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(this, actionType, intent, PendingIntentFlags.of(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /** The junk found: the last scan's size, or the first-run size until the first clean (as the home screen shows). */
    public static long readJunkSize() {
        JunkMgr junkMgr = JunkMgr.get();
        if (junkMgr.isInFirstFakeJun()) {
            return junkMgr.getJunkSizeFake();
        }
        long size = junkMgr.getJunkSize();
        return size > 0 ? size : junkMgr.getInitSizeCache();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** While the service runs: an app installed, an app removed, the charger connected bring their reminder popup. */
    private final BCReceiver packageReminders = new BCReceiver().configureFilter(filter -> {
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        return Unit.INSTANCE;
    }).setListener(this::remind);
    private final BCReceiver chargerReminders = new BCReceiver().configureFilter(filter -> {
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        return Unit.INSTANCE;
    }).setListener(this::remind);

    @Override
    public void onCreate() {
        super.onCreate();
        packageReminders.register(this);
        chargerReminders.register(this);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(packageReminders);
        unregisterReceiver(chargerReminders);
        super.onDestroy();
    }

    /** The popup of the event's type (3 check the new app, 1 clean the leftovers, 2 boost), while its switch is on. */
    private Unit remind(Context context, Intent intent) {
        String action = intent.getAction();
        int type = 0;
        if (Intent.ACTION_PACKAGE_ADDED.equals(action) && SettingsActivity.isOn("install_scan")) {
            type = 3;
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action) && SettingsActivity.isOn("uninstall_clean")) {
            type = 1;
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action) && SettingsActivity.isOn("charge_boost")) {
            type = 2;
        }
        if (type > 0) {
            startActivity(new Intent(context, PromoActivity.class).putExtra(StringDecoder.decode("", ""), type)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return Unit.INSTANCE;
    }
}
