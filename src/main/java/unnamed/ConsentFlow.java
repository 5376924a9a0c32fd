package unnamed;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks for the notification permission (Android 13 and later): the result goes to onResult; where it can't be asked
 * for, onDone runs.
 */
public final class ConsentFlow {
    private ConsentFlow() {
    }

    public static void handle(Activity activity, Runnable onDone, Function1<Boolean, Unit> onResult) {
        if (Build.VERSION.SDK_INT < 33 || !(activity instanceof ComponentActivity)) {
            onDone.run();
            return;
        }
        ActivityResultLauncher<String>[] holder = new ActivityResultLauncher[1];
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("consent_flow",
                new ActivityResultContracts.RequestPermission(), granted -> {
                    holder[0].unregister();
                    onResult.invoke(granted);
                });
        holder[0].launch(Manifest.permission.POST_NOTIFICATIONS);
    }
}
