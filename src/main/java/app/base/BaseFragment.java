/*
 * Fragment base class whose helpers check that the host is still usable, finish the host, and
 * forward fragment swaps and fullscreen changes to a SingleFragmentActivity host. Under any other
 * host those forwards do nothing. handleKeyDown and onHostWindowFocusChanged are hooks that
 * SingleFragmentActivity calls; by default they consume no key and do nothing.
 */
package app.base;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment {
    public boolean isFragmentActive() {
        return getActivity() != null && !getActivity().isFinishing() && getContext() != null && !isDetached()
                && !isRemoving();
    }

    public void finishHostActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Returning true tells the host that the key was consumed, which skips the activity's own
     * onKeyDown handling.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    public void onHostWindowFocusChanged(boolean hasFocus) {
    }

    public void replaceHostFragment(Fragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof SingleFragmentActivity) {
            ((SingleFragmentActivity) activity).replaceFragment(fragment);
        }
    }

    public void setFullscreen(boolean fullscreen) {
        FragmentActivity activity = getActivity();
        if (activity instanceof SingleFragmentActivity) {
            ((SingleFragmentActivity) activity).applyFullscreen(fullscreen);
        }
    }
}
