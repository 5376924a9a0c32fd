package app.about;

import androidx.fragment.app.Fragment;

import app.base.SingleFragmentActivity;

public class AboutActivity extends SingleFragmentActivity {
    @Override
    public Fragment createFragment() {
        return AboutFragment.newInstance();
    }
}
