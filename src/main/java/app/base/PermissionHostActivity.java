/*
 * Activity base that asks for runtime permissions directly through ActivityCompat and hands the
 * outcome to one PermissionCallback. requestPermissionsFlow stores the request code and callback,
 * and reports granted at once when nothing is missing. Otherwise it asks the system, first showing
 * a non-cancelable message dialog when a message is given and the system advises a rationale.
 * onRequestPermissionsResult matches the stored code and calls onGranted or onDenied.
 */
package app.base;

import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import unnamed.RationaleDialog;

public abstract class PermissionHostActivity extends SingleFragmentActivity {
    /**
     * Only one flow is tracked. A new requestPermissionsFlow call replaces the callback and code
     * of any pending one.
     */
    public PermissionCallback permissionCallback;
    public int requestCode;

    public interface PermissionCallback {
        void onDenied(int[] grantResults);

        void onGranted();
    }

    public final boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            // 0 is PackageManager.PERMISSION_GRANTED. Any other value, such as -1 for denied,
            // fails the check.
            if (result != 0) {
                return false;
            }
        }

        return true;
    }

    public final boolean isAnyPermissionMissing(String[] permissions) {
        for (String str : permissions) {
            if (ContextCompat.checkSelfPermission(this, str) != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            // An empty results array, which the system delivers when the request is cancelled, is
            // treated as a denial.
            if (grantResults.length > 0 && allGranted(grantResults)) {
                PermissionCallback permissionCallback = this.permissionCallback;
                if (permissionCallback != null) {
                    permissionCallback.onGranted();
                }
            } else {
                PermissionCallback permissionCallback = this.permissionCallback;
                if (permissionCallback != null) {
                    permissionCallback.onDenied(grantResults);
                }
            }
        }
    }

    /**
     * A null or empty permission array returns without changing the stored state or calling back.
     */
    public void requestPermissionsFlow(String empty, String[] permissions, int requestCode, PermissionCallback callback) {
        if (permissions != null) {
            if (permissions.length != 0) {
                this.requestCode = requestCode;
                this.permissionCallback = callback;
                if (isAnyPermissionMissing(permissions)) {
                    requestPermissionsWithRationale(empty, permissions, requestCode);
                } else if (callback != null) {
                    callback.onGranted();
                }
            }
        }
    }

    public final void requestPermissionsWithRationale(String empty, String[] permissions, int requestCode) {
        // With empty text, or with no rationale advised, the system prompt is shown directly. This
        // uses the activity field set in BaseActivity.onCreate, so it must run after onCreate.
        if (TextUtils.isEmpty(empty) || !shouldShowRationale(permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            return;
        }
        showRationaleMessage(empty, permissions, requestCode);
    }

    public final boolean shouldShowRationale(String[] permissions) {
        for (String str : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, str)) {
                return true;
            }
        }

        return false;
    }

    public final void showRationaleMessage(String empty, final String[] permissions, final int requestCode) {
        final RationaleDialog dialog = new RationaleDialog(activity);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setContentText(empty);
        // The dialog cannot be cancelled and has only a confirm handler, so confirming it is the
        // path to the system request.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        };
        dialog.setOnConfirmClickListener(onClickListener);
    }
}
