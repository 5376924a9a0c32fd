package app.launch;

import androidx.fragment.app.Fragment;

import app.base.SingleFragmentActivity;

public class SplashActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return SplashAgreementFragment.newInstance();
    }
}
