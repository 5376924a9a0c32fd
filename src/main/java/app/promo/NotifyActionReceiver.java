/*
 * Handles a broadcast, such as one from a notification action. It cancels the notification whose
 * id came with the intent, then logs a click event for the action key that came with it.
 */
package app.promo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import unnamed.Action;
import unnamed.EventLogger;
import unnamed.StringDecoder;

public class NotifyActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // The -1 default and the > 0 check mean that a missing id, or an id of 0, cancels
            // nothing. The action step still runs.
            int notifyId = intent.getIntExtra(StringDecoder.decode("", ""), -1);
            if (notifyId > 0){
                NotificationManagerCompat.from(context).cancel(notifyId);
            }
            String action = intent.getStringExtra(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(action)) {
                Action act = EventLogger.getInstance().key(action).clickType(2);
                act.send();
            }
        }
    }
}
