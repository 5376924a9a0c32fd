/*
 * Host activity that shows one fragment at a time in fragment_container, starting with the one
 * from createFragment. It passes key presses and window focus changes to that fragment when the
 * fragment is a BaseFragment. Each start and resume closes all PermissionGuideActivity instances
 * through finishAll. replaceFragment and applyFullscreen are the calls BaseFragment makes on its
 * host.
 */
package app.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.beltalor.master.launcher.R;

import app.permission.PermissionGuideActivity;

import unnamed.InsetsHelper;
import unnamed.WindowHelper;

public abstract class SingleFragmentActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_single_fragment);
        WindowHelper.initWindow(this);
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            View view = decorView;
            InsetsHelper.INSTANCE.applyInsets(view, view);
        }
        // Only add the fragment on a fresh start; a restored state already contains it
        if (bundle == null) {
            // On a fresh start, commitNow puts the fragment in place before onCreate returns, so
            // getCurrentFragment already finds it in the following callbacks.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, createFragment()).commitNow();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        Fragment currentFragment = getCurrentFragment();
        // If the fragment consumes the key, the activity's default key handling is skipped.
        if ((currentFragment instanceof BaseFragment) && ((BaseFragment) currentFragment).handleKeyDown(keyCode, keyEvent)) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        PermissionGuideActivity.finishAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        PermissionGuideActivity.finishAll();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof BaseFragment) {
            ((BaseFragment) currentFragment).onHostWindowFocusChanged(hasFocus);
        }
    }

    public abstract Fragment createFragment();

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public void replaceFragment(Fragment fragment) {
        // commitAllowingStateLoss lets a swap happen even after state is saved. The cost is that
        // the swap can be lost if the activity is recreated from that saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    public void applyFullscreen(boolean fullscreen) {
        // Fullscreen hides the system bars, so the visibility flag is the inverse of fullscreen.
        WindowHelper.setSystemBarsVisible(this, !fullscreen);
    }
}
