package cpu;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.base.SingleFragmentActivity;

import unnamed.NavViewModel;
import unnamed.Navigator;

/** CPU cooler: shows the temperature while the cooling animation plays, then the finish screens. */
public class CpuActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return CoolerFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ViewModelProvider(this).get(NavViewModel.class).attach(this, Navigator.CPU_COOLER);
    }
}
