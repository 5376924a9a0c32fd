package feature;

import androidx.fragment.app.Fragment;

import app.base.SingleFragmentActivity;

/** The flashlight: a lamp that turns the camera's torch on and off. */
public class FeatureActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return LampFragment.newInstance();
    }
}
