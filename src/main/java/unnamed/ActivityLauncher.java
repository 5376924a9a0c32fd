/*
 * Maps a shelf item to a destination screen and an analytics event. It sends that event, tagged
 * with the navigator's prefix, and then starts the screen. Only five shelf items are recognized.
 * Any other item, including null, sends no event and starts nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import app.activity.MainActivity;

import app.boost.BoostActivity;

import cpu.CpuActivity;

import battery.BatteryActivity;

public abstract class ActivityLauncher {


    public static void launch(int source, Context context, ShelfItem poid, Navigator shelf) {
        Analytics2 clock = EventLogger.get();
        EventBuilder event = null;
        Intent intent = null;

        // Items are compared by identity, so only these exact constant instances match.
        if (ShelfItem.MAIN_SHELF_OPTIMIZE == poid) {
            event = clock.newEvent(StringDecoder.decode("", ""));
            intent = new Intent(context, CpuActivity.class);
        } else if (ShelfItem.MAIN_SHELF_BATTERY == poid) {
            event = clock.newEvent(StringDecoder.decode("", ""));
            intent = new Intent(context, BatteryActivity.class);
        } else if (ShelfItem.MAIN_SHELF_ACCELERATE == poid) {
            event = clock.newEvent(StringDecoder.decode("", ""));
            intent = new Intent(context, BoostActivity.class);
        } else if (ShelfItem.MAIN_SHELF_CPU_COOLER == poid) {
            event = clock.newEvent(StringDecoder.decode("", ""));
            intent = new Intent(context, MainActivity.class);
            // This item and the usage item both open MainActivity and differ only in this integer
            // extra, 1 here and 7 below.
            intent.putExtra(StringDecoder.decode("", ""), 1);
        } else if (ShelfItem.MAIN_SHELF_USAGE == poid) {
            event = clock.newEvent(StringDecoder.decode("", ""));
            intent = new Intent(context, MainActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), 7);
        }
        // The prefix is added to the event before it is sent. The event is null unless one of the
        // branches above matched.
        if (event != null) {
            ((AppEvent) event.param(shelf.prefix)).send();
        }
        if (intent != null) {
            // Every launched intent also gets one more extra with value 4, added after any
            // per-item extra.
            intent.putExtra(StringDecoder.decode("", ""), 4);
            context.startActivity(intent);
        }

    }
}
