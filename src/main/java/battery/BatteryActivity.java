package battery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.base.SingleFragmentActivity;

import unnamed.NavViewModel;
import unnamed.Navigator;

/** Battery saver: shows the battery level and state while the saving animation plays, then the finish screens. */
public class BatteryActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return BatterySaverFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ViewModelProvider(this).get(NavViewModel.class).attach(this, Navigator.BATTERY_SAVER);
    }
}
