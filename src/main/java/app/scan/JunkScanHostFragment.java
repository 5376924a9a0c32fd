package app.scan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.base.SingleFragmentActivity;

import app.permission.AppOpsAccessHelper;

import app.ui.DeepCleanGuideFragment;

public class JunkScanHostFragment extends SingleFragmentActivity {
    @Override
    public Fragment createFragment() {
        if (AppOpsAccessHelper.isOpAllowed()) {
            return JunkScanFragment.newInstance();
        }
        return (new DeepCleanGuideFragment.Builder()).setFragmentSupplier(JunkScanFragment::newInstance).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A guide the system restored was made without its builder: it gets the scan screen to open again
        if (getCurrentFragment() instanceof DeepCleanGuideFragment) {
            ((DeepCleanGuideFragment) getCurrentFragment()).fragmentSupplier = JunkScanFragment::newInstance;
        }
    }
}
