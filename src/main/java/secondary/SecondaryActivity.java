package secondary;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.base.SingleFragmentActivity;

import unnamed.NavViewModel;
import unnamed.Navigator;

/** The app scan: goes through the installed apps while its animation plays, then the finish screens. */
public class SecondaryActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return AppScanFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ViewModelProvider(this).get(NavViewModel.class).attach(this, Navigator.ANTIVIRUS);
    }
}
