/*
 * Callback that receives a broadcast Intent with its Context and an integer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface BroadcastCallback {
    void onReceive(Context context, int i, Intent intent);
}
