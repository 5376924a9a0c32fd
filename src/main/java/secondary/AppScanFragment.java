package secondary;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseFragment;

import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.FragmentAppScanBinding;
import com.beltalor.master.launcher.finish.FinishAnimFragment;

import java.util.List;

import unnamed.Navigator;

/** Lists the installed apps (the first five by name) while the scan animation plays, then hands their count to the finish screens. */
public class AppScanFragment extends BaseFragment {
    public static final long DURATION = 3000L;

    public FragmentAppScanBinding binding;
    public int scanned;

    public static AppScanFragment newInstance() {
        return new AppScanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFullscreen(false);
        binding = FragmentAppScanBinding.inflate(inflater, container, false);
        List<PackageInfo> packages = requireContext().getPackageManager().getInstalledPackages(0);
        scanned = packages.size();
        binding.title.setText(getString(R.string.app_scan_title, scanned));
        TextView[] lines = {binding.text1, binding.text2, binding.text3, binding.text4, binding.text5};
        for (int i = 0; i < lines.length && i < packages.size(); i++) {
            lines[i].setText(packages.get(i).packageName);
        }
        binding.back.setOnClickListener(v -> finishHostActivity());
        binding.button.setOnClickListener(v -> finishHostActivity());
        binding.anim.playAnimation();
        binding.getRoot().postDelayed(this::finishScan, DURATION);
        return binding.getRoot();
    }

    public final void finishScan() {
        if (!isFragmentActive()) {
            return;
        }
        replaceHostFragment(FinishAnimFragment.newInstance(Navigator.ANTIVIRUS.format(String.valueOf(scanned))));
    }
}
