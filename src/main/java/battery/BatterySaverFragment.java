package battery;

import android.os.BatteryManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;

import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.FragmentAnimBatteryBinding;
import com.beltalor.master.launcher.finish.FinishAnimFragment;

import cpu.CoolerFragment;

import unnamed.BatteryInfo;
import unnamed.Navigator;

/** Plays the saving animation over the battery level and state, closes the background apps, then hands over to the finish screens. */
public class BatterySaverFragment extends BaseFragment {
    public static final long DURATION = 3000L;

    public FragmentAnimBatteryBinding binding;

    public static BatterySaverFragment newInstance() {
        return new BatterySaverFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFullscreen(false);
        binding = FragmentAnimBatteryBinding.inflate(inflater, container, false);
        int status = BatteryInfo.getStatus(requireContext());
        int state = status == BatteryManager.BATTERY_STATUS_CHARGING ? R.string.battery_charging
                : status == BatteryManager.BATTERY_STATUS_FULL ? R.string.battery_full : R.string.battery_discharging;
        binding.title.setText(getString(R.string.battery_state, BatteryInfo.getBatteryText(requireContext()), getString(state)));
        binding.back.setOnClickListener(v -> finishHostActivity());
        binding.anim.playAnimation();
        binding.getRoot().postDelayed(this::finishSaving, DURATION);
        return binding.getRoot();
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent keyEvent) {
        // The animation runs to its end
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public final void finishSaving() {
        if (!isFragmentActive()) {
            return;
        }
        int closed = CoolerFragment.closeBackgroundApps(requireContext());
        replaceHostFragment(FinishAnimFragment.newInstance(Navigator.BATTERY_SAVER.format(String.valueOf(closed))));
    }
}
