package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.PermissionSettingsDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionFragmentTest {

    /** Starts its job the way the home and more tabs do: again, without asking, once access is granted. */
    public static class JobFragment extends PermissionFragment {
        int runs;

        void startJob(boolean ask) {
            requestPermissionsOrRun(2, () -> runs++, ask);
        }

        @Override
        public void onPermissionResult(boolean granted) {
            if (granted) {
                startJob(false);
            }
        }
    }

    @Test
    public void asksForStorageFirstAndRunsTheJobOnlyOnceGranted() {
        ShadowEnvironment.addExternalDir("sdcard");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppOpsManager appOps = activity.getSystemService(AppOpsManager.class);
        int uid = activity.getApplicationInfo().uid;
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, activity.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        JobFragment fragment = new JobFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "job").commitNow();

        fragment.startJob(true);
        PermissionSettingsDialog dialog = (PermissionSettingsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, fragment.runs);

        // refused: back from the all-files access screen without it
        dialog.binding.button.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, fragment.runs);

        // granted the second time
        fragment.startJob(true);
        dialog.binding.button.performClick();
        settings = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, activity.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, fragment.runs);
    }
}
