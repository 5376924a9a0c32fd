/*
 * Activity-level permission flow with the same steps as PermissionFragment, guarded only by
 * isFinishing. requestPermissionsOrRun runs the action when access is held, or records the request
 * code and shows a dialog chosen by API level. The dialogs' confirm actions start the system
 * permission request, app settings or the access settings screen through launchers registered in
 * onCreate. The callbacks recheck the state, send an analytics event with pendingRequestCode and
 * call onPermissionResult.
 */
package app.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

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

public class PermissionRequestActivity extends BaseActivity {
    public PermissionRequestDialog permissionDialog;
    /**
     * Tags every analytics event. It is set only when requestPermissionsOrRun is called with
     * shouldShowRationale true.
     */
    public int pendingRequestCode;
    public PermissionSettingsDialog rationaleDialog;
    public Runnable requestPermissionsAction;
    public final ActivityResultCallback<Map<String, Boolean>> permissionsResultCallback;
    public ActivityResultLauncher<String[]> permissionLauncher;
    public ActivityResultLauncher<Intent> rationaleResultLauncher;
    public final ActivityResultCallback<ActivityResult> rationaleResultCallback;
    public Runnable showRationaleAction;
    public ActivityResultLauncher<Intent> settingsResultLauncher;
    public final ActivityResultCallback<ActivityResult> settingsResultCallback;

    /**
     * The callbacks cross over by name. rationaleResultCallback routes to onSettingsResult and
     * settingsResultCallback to handleRationaleResult, so the app settings result is checked with
     * areGranted and the access settings result with hasAccess.
     */
    public PermissionRequestActivity() {
        super();
        this.showRationaleAction = () -> checkSettingsResult();
        this.rationaleResultCallback = result -> onSettingsResult(result);
        this.requestPermissionsAction = () -> requestPermissionsNow();
        this.permissionsResultCallback = map -> onPermissionsResult(map);
        this.settingsResultCallback = result -> handleRationaleResult(result);
    }

    /**
     * Confirm action of the rationale dialog, reached through showRationaleAction. It opens the
     * access settings screen, whose result reaches handleRationaleResult.
     */
    public final void checkSettingsResult() {
        if (!isHostFinishing()) {
            if (SettingsLauncher.launchAccessSettings(this.settingsResultLauncher, this)) {
                StatsReporter.report();
            }
        }
    }

    /**
     * Receives the access settings result and rechecks with hasAccess. A null result reports false
     * without an event.
     */
    public final void handleRationaleResult(ActivityResult activityResult) {
        if (!isHostFinishing()) {
            boolean granted;
            if (activityResult != null) {
                granted = PermissionUtils.hasAccess(this);
                Analytics2 analytics = EventLogger.newEvent();
                String temp1;
                String temp2;
                if (granted) {
                    temp1 = "";
                    temp2 = "";
                } else {
                    temp1 = "";
                    temp2 = "";
                }
                ((Action) analytics.setEventName(StringDecoder.decode(temp1, temp2)).setValue(this.pendingRequestCode)).send();
                this.onPermissionResult(granted);
            } else {
                granted = false;
                this.onPermissionResult(granted);
            }
        }
    }

    /**
     * Cancel handlers only send an event; onPermissionResult is not called.
     */
    public final void onRationaleCancelled() {
        Analytics2 dataMap = EventLogger.newEvent();
        Action value = (Action) dataMap.setEventName(StringDecoder.decode("", "")).setValue(this.pendingRequestCode);
        value.send();
    }

    public final void onSettingsDialogCancelled() {
        Analytics2 dataMap = EventLogger.newEvent();
        Action value = (Action) dataMap.setEventName(StringDecoder.decode("", "")).setValue(this.pendingRequestCode);
        value.send();
    }

    /**
     * Subclass hook. It receives the rechecked state after each system or settings round trip, or
     * false when the result was null.
     */
    public void onPermissionResult(boolean granted) {
    }

    public void showRationaleDialog() {
        if (!isHostFinishing()) {
            // Built once and reused. The isShowing check keeps a repeated call from sending a
            // second event or showing the dialog twice.
            if (this.rationaleDialog == null) {
                PermissionSettingsDialog dialog = new PermissionSettingsDialog(this, this.showRationaleAction, () -> onRationaleCancelled());
                this.rationaleDialog = dialog;
            }
            if (!this.rationaleDialog.isShowing()) {
                Analytics2 dataMap = EventLogger.newEvent();
                Action value = (Action) dataMap.setEventName(StringDecoder.decode("", "")).setValue(this.pendingRequestCode);
                value.send();
                this.rationaleDialog.show();
            }
        }
    }

    public void showSettingsDialog() {
        if (isHostFinishing()) {
            return;
        }

        if (this.permissionDialog == null) {
            PermissionRequestDialog dialog = new PermissionRequestDialog(this, this.requestPermissionsAction, () -> onSettingsDialogCancelled());
            this.permissionDialog = dialog;
        }
        if (!this.permissionDialog.isShowing()) {
            this.permissionDialog.showDialog(false);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration must happen before the activity is started, so it is done in onCreate. The
        // callback fields are already set by the constructor.
        this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this.permissionsResultCallback);
        this.rationaleResultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this.rationaleResultCallback);
        this.settingsResultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this.settingsResultCallback);
    }

    /**
     * Only isFinishing is checked, so a destroyed but not finishing activity still counts as
     * available.
     */
    public boolean isHostFinishing() {
        if (isFinishing()) {
            return true;
        }
        return false;
    }

    /**
     * Runs permissionGrantedAction when hasAccess is true. Without access and with the flag false,
     * nothing happens. For example, (7, a, true) without access stores 7; it then shows the
     * rationale dialog on API 30 and the request dialog on API 29, and a is not run.
     */
    public void requestPermissionsOrRun(int requestCode, Runnable permissionGrantedAction, boolean shouldShowRationale) {
        if (isHostFinishing()) {
            return;
        }

        if (PermissionUtils.hasAccess(this)) {
            if (permissionGrantedAction != null) {
                permissionGrantedAction.run();
            }
        } else {
            if (shouldShowRationale) {
                this.pendingRequestCode = requestCode;
            }

            // API 30 and above use the rationale dialog, older versions the request dialog
            if (Build.VERSION.SDK_INT >= 30) {
                if (shouldShowRationale) {
                    showRationaleDialog();
                }
            } else if (shouldShowRationale) {
                showSettingsDialog();
            }
        }
    }

    /**
     * Confirm action of the request dialog shown below API 30.
     */
    public final void requestPermissionsNow() {
        if (!isHostFinishing()) {
            String[] list = Permissions.REQUIRED;
            // The settings check uses the filtered list, but the system prompt receives the full
            // REQUIRED array. A failed settings launch returns before the event is sent.
            if (PermissionUtils.shouldOpenSettings(this, PermissionUtils.filterPermissions(list))) {
                if (!SettingsLauncher.launchAppSettings(this.rationaleResultLauncher, this)) {
                    return;
                }
                StatsReporter.report();
            } else {
                this.permissionLauncher.launch(list);
            }
            Analytics2 local = EventLogger.newEvent();
            Action value = (Action) local.setEventName(StringDecoder.decode("", "")).setValue(this.pendingRequestCode);
            value.send();
        }
    }

    /**
     * The map from the system is ignored. The state is re-read from the filtered permission list.
     */
    public final void onPermissionsResult(Map<String, Boolean> map) {
        if (!isHostFinishing()) {
            String[] permissions = PermissionUtils.filterPermissions(Permissions.REQUIRED);
            boolean result = PermissionUtils.areGranted(this, permissions);

            Analytics2 temp2 = EventLogger.newEvent();

            String temp4;
            String temp5;
            if (result) {
                temp4 = "";
                temp5 = "";
            } else {
                temp4 = "";
                temp5 = "";
            }
            String temp3 = StringDecoder.decode(temp4, temp5);
            Action temp = (Action) temp2.setEventName(temp3).setValue(this.pendingRequestCode);
            temp.send();

            this.onPermissionResult(result);
        }
    }

    /**
     * Receives the app settings result from requestPermissionsNow and rechecks the filtered
     * permission list with areGranted. A null result reports false without an event.
     */
    public final void onSettingsResult(ActivityResult activityResult) {
        if (!isHostFinishing()) {
            boolean granted = false;
            if (activityResult != null) {
                granted = PermissionUtils.areGranted(this, PermissionUtils.filterPermissions(Permissions.REQUIRED));
                Action actionEvent = (Action) EventLogger.newEvent().setEventName(StringDecoder.decode("", "")).setValue(this.pendingRequestCode);
                actionEvent.send();
                this.onPermissionResult(granted);
            } else {
                granted = false;
                this.onPermissionResult(granted);
            }
        }
    }
}
