package cpu;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;

import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.FragmentAnimCoolerBinding;
import com.beltalor.master.launcher.finish.FinishAnimFragment;

import unnamed.BatteryInfo;
import unnamed.Navigator;

/** Plays the cooling animation over the CPU temperature, closes the background apps, then hands over to the finish screens. */
public class CoolerFragment extends BaseFragment {
    public static final long DURATION = 3000L;

    public FragmentAnimCoolerBinding binding;

    public static CoolerFragment newInstance() {
        return new CoolerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFullscreen(false);
        binding = FragmentAnimCoolerBinding.inflate(inflater, container, false);
        binding.title.setText(getString(R.string.cooler_temperature, BatteryInfo.getTemperature(requireContext())));
        binding.back.setOnClickListener(v -> finishHostActivity());
        binding.anim.playAnimation();
        binding.animBg.playAnimation();
        View[] snows = {binding.snow1, binding.snow2, binding.snow3, binding.snow4, binding.snow5, binding.snow6};
        for (View snow : snows) {
            snow.animate().translationY(getResources().getDisplayMetrics().heightPixels).alpha(0f).setDuration(DURATION);
        }
        binding.getRoot().postDelayed(this::finishCooling, DURATION);
        return binding.getRoot();
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent keyEvent) {
        // The animation runs to its end
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public final void finishCooling() {
        if (!isFragmentActive()) {
            return;
        }
        int closed = closeBackgroundApps(requireContext());
        replaceHostFragment(FinishAnimFragment.newInstance(Navigator.CPU_COOLER.format(String.valueOf(closed))));
    }

    /** Asks the system to stop the background processes of the installed apps (not system ones, not this one); gives their count. */
    public static int closeBackgroundApps(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int count = 0;
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !app.packageName.equals(context.getPackageName())) {
                activityManager.killBackgroundProcesses(app.packageName);
                count++;
            }
        }
        return count;
    }
}
