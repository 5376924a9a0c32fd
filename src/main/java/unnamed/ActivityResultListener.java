/*
 * Callback pair: one method receives an activity's result with its request code and intent, the
 * other a dismissal.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(Activity activity, int requestCode, Intent intent);

    void onDismiss();
}
