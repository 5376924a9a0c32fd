/*
 * Abstract fragment that runs a permission flow and reports the outcome through the
 * onPermissionResult hook. requestPermissionsOrRun is the entry point. With access already held it
 * runs the caller's action; otherwise it records the request code and shows one of two dialogs,
 * chosen by API level. The dialogs' confirm actions start the system permission request, app
 * settings or the access settings screen, each through a launcher registered in onCreate. The
 * matching callbacks recheck the permission state, send an analytics event tagged with
 * pendingRequestCode and call onPermissionResult. Most steps return early if the host is gone.
 */
package app.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import unnamed.Action;
import unnamed.Analytics2;
import unnamed.EventLogger;
import unnamed.PermissionRequestDialog;
import unnamed.PermissionSettingsDialog;
import unnamed.PermissionUtils;
import unnamed.Permissions;
import unnamed.SettingsLauncher;
import unnamed.StatsReporter;
import unnamed.StringDecoder;

public abstract class PermissionFragment extends BaseFragment {
    /**
     * PermissionRequestDialog shown below API 30. It is created lazily in showSettingsDialog, and
     * its confirm action runs requestPermissionsAction.
     */
    public PermissionRequestDialog settingsDialog;
    /**
     * PermissionSettingsDialog shown on API 30 and above. It is created lazily in
     * showRationaleDialog, and its confirm action runs showRationaleAction.
     */
    public PermissionSettingsDialog rationaleDialogFragment;
    public final ActivityResultCallback<Map<String, Boolean>> permissionsResultCallback;
    public ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Attached to every analytics event of the flow. It is set only when requestPermissionsOrRun
     * is called with showDialog true, so otherwise it keeps its previous value, 0 at first.
     */
    public int pendingRequestCode;
    public final ActivityResultCallback<ActivityResult> rationaleResultCallback;
    public Runnable requestPermissionsAction;
    public Runnable showRationaleAction;
    /**
     * Opens app settings from requestPermissionsNow; its result arrives in handleRationaleResult.
     */
    public ActivityResultLauncher<Intent> rationaleResultLauncher;
    /**
     * Opens the access settings screen from checkSettingsResult; its result arrives in
     * onSettingsResult.
     */
    public ActivityResultLauncher<Intent> settingsResultLauncher;
    public final ActivityResultCallback<ActivityResult> settingsResultCallback;

    /**
     * The callbacks are built here as final fields because onCreate passes them to
     * registerForActivityResult. The runnables are handed to the dialogs when the dialogs are
     * created.
     */
    public PermissionFragment() {
        super();
        this.requestPermissionsAction = () -> requestPermissionsNow();
        this.permissionsResultCallback = map -> onPermissionsResult(map);
        this.rationaleResultCallback = result -> handleRationaleResult(result);
        this.showRationaleAction = () -> checkSettingsResult();
        this.settingsResultCallback = result -> onSettingsResult(result);
    }

    /**
     * True when there is no activity, the activity is finishing, or the fragment is detached or
     * being removed. Unlike isFragmentActive, it does not check getContext.
     */
    private boolean isHostUnavailable() {
        if (this.getActivity() != null && !this.getActivity().isFinishing() && !this.isDetached() && !this.isRemoving()) {
            return false;
        }
        return true;
    }

    private void requestPermissionsNow() {
        if (this.isHostUnavailable()) {
            return;
        }
        FragmentActivity fragmentActivity = this.getActivity();
        String[] permissions = Permissions.REQUIRED;
        // The settings check uses the filtered permission list. When the check says so, the user
        // is sent to app settings instead of the system prompt. If that launch fails, the method
        // returns without logging.
        boolean openSettings = PermissionUtils.shouldOpenSettings(fragmentActivity, PermissionUtils.filterPermissions(permissions));
        if (openSettings) {
            boolean launched = SettingsLauncher.launchAppSettings(this.rationaleResultLauncher, this.getActivity());
            if (!launched) {
                return;
            }
            StatsReporter.report();
        } else {
            // The full REQUIRED array is launched, not the filtered one used for the check above.
            this.permissionLauncher.launch(permissions);
        }
        // Reached after either launch path succeeds, so one event is sent per started request.
        Action action = (Action) EventLogger.newEvent().setEventName(StringDecoder.decode("", "")).setValue(this.pendingRequestCode);
        action.send();
    }

    /**
     * The system's result map is not read. The grant state is re-read with areGranted on the
     * filtered list, so it matches the check used in requestPermissionsNow.
     */
    private void onPermissionsResult(Map<String, Boolean> map) {
        if (this.isHostUnavailable()) {
            return;
        }
        String[] permissions = PermissionUtils.filterPermissions(Permissions.REQUIRED);
        boolean granted = PermissionUtils.areGranted(this.getActivity(), permissions);
        Analytics2 analytics = EventLogger.newEvent();
        String name = granted ? "" : "";
        String detail = granted ? "" : "";
        String eventName = StringDecoder.decode(name, detail);
        Action action = (Action) analytics.setEventName(eventName).setValue(this.pendingRequestCode);
        action.send();
        this.onPermissionResult(granted);
    }

    /**
     * Handles the return from the app settings screen. Only the nullness of the result is looked
     * at, not its result code, and the permissions are re-read because the user may have changed
     * them there.
     */
    private void handleRationaleResult(ActivityResult activityResult) {
        if (this.isHostUnavailable()) {
            return;
        }
        if (activityResult != null) {
            boolean granted;
            granted = PermissionUtils.areGranted(this.getActivity(), PermissionUtils.filterPermissions(Permissions.REQUIRED));
            Analytics2 analytics = EventLogger.newEvent();
            String name = granted ? "" : "";
            String detail = granted ? "" : "";
            String eventName = StringDecoder.decode(name, detail);
            Action action = (Action) analytics.setEventName(eventName).setValue(this.pendingRequestCode);
            action.send();
            this.onPermissionResult(granted);
        } else {
            // A null result counts as denied, and no event is sent.
            this.onPermissionResult(false);
        }
    }

    /**
     * Confirm action of the rationale dialog. It opens the access settings screen, and
     * StatsReporter.report runs only when that launch succeeded.
     */
    private void checkSettingsResult() {
        if (this.isHostUnavailable()) {
            return;
        }
        boolean launched = SettingsLauncher.launchAccessSettings(this.settingsResultLauncher, this.getActivity());
        if (launched) {
            StatsReporter.report();
        }
    }

    private void onSettingsResult(ActivityResult activityResult) {
        if (this.isHostUnavailable()) {
            return;
        }
        if (activityResult != null) {
            boolean granted;
            // Rechecks with hasAccess, the same test requestPermissionsOrRun uses, rather than the
            // permission list that the other two callbacks check.
            granted = PermissionUtils.hasAccess(this.getActivity());
            Analytics2 analytics = EventLogger.newEvent();
            String name = granted ? "" : "";
            String detail = granted ? "" : "";
            String eventName = StringDecoder.decode(name, detail);
            Action action = (Action) analytics.setEventName(eventName).setValue(this.pendingRequestCode);
            action.send();
            this.onPermissionResult(granted);
        } else {
            this.onPermissionResult(false);
        }
    }

    /**
     * Both cancel handlers only send an event; onPermissionResult is not called when a dialog is
     * cancelled.
     */
    private void onRationaleCancelled() {
        Action action = (Action) EventLogger.newEvent().setEventName(StringDecoder.decode("", "")).setValue(this.pendingRequestCode);
        action.send();
    }

    private void onSettingsDialogCancelled() {
        Action action = (Action) EventLogger.newEvent().setEventName(StringDecoder.decode("", "")).setValue(this.pendingRequestCode);
        action.send();
    }

    /**
     * Subclass hook. It receives the rechecked state after each system or settings round trip, or
     * false when the result was null.
     */
    public void onPermissionResult(boolean granted) {
    }

    public void showRationaleDialog() {
        if (this.isHostUnavailable()) {
            return;
        }
        // The dialog is built once and reused. The isShowing check keeps a repeated call from
        // showing it twice or sending a second event.
        if (this.rationaleDialogFragment == null) {
            this.rationaleDialogFragment = new PermissionSettingsDialog(this.getActivity(), this.showRationaleAction, () -> onRationaleCancelled());
        }
        boolean showing = this.rationaleDialogFragment.isShowing();
        if (!showing) {
            Action action = (Action) EventLogger.newEvent().setEventName(StringDecoder.decode("", "")).setValue(this.pendingRequestCode);
            action.send();
            this.rationaleDialogFragment.show();
        }
    }

    public void showSettingsDialog() {
        if (this.isHostUnavailable()) {
            return;
        }
        if (this.settingsDialog == null) {
            this.settingsDialog = new PermissionRequestDialog(this.getActivity(), this.requestPermissionsAction, () -> onSettingsDialogCancelled());
        }
        if (!this.settingsDialog.isShowing()) {
            this.settingsDialog.showDialog(false);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Launchers must be registered before the fragment reaches the started state, so they are
        // registered here. Each launcher is paired with its callback field from the constructor.
        ActivityResultContracts.RequestMultiplePermissions requestMultiplePermissions = new ActivityResultContracts.RequestMultiplePermissions();
        this.permissionLauncher = this.registerForActivityResult(requestMultiplePermissions, this.permissionsResultCallback);
        ActivityResultContracts.StartActivityForResult startActivityForResult = new ActivityResultContracts.StartActivityForResult();
        this.rationaleResultLauncher = this.registerForActivityResult(startActivityForResult, this.rationaleResultCallback);
        startActivityForResult = new ActivityResultContracts.StartActivityForResult();
        this.settingsResultLauncher = this.registerForActivityResult(startActivityForResult, this.settingsResultCallback);
    }

    /**
     * Runs runnable at once when hasAccess is true. Without access and with showDialog false,
     * nothing happens. For example, requestPermissionsOrRun(5, r, true) without access stores 5;
     * it then shows the rationale dialog on API 30 and the request dialog on API 29, and r is not
     * run.
     */
    public void requestPermissionsOrRun(int requestCode, Runnable runnable, boolean showDialog) {
        boolean unavailable = this.isHostUnavailable();
        if (unavailable) {
            return;
        }
        boolean hasAccess = PermissionUtils.hasAccess(this.getActivity());
        if (hasAccess) {
            if (runnable != null) {
                runnable.run();
            }
        } else {
            if (showDialog) {
                // The code is stored before any dialog appears, so every event of this flow
                // carries it.
                this.pendingRequestCode = requestCode;
            }
            // API 30 and above use the rationale dialog, older versions the request dialog
            if (Build.VERSION.SDK_INT >= 30) {
                if (showDialog) {
                    this.showRationaleDialog();
                }
            } else if (showDialog) {
                this.showSettingsDialog();
            }
        }
    }
}
