package settings;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.base.BaseActivity;

import com.beltalor.master.launcher.databinding.FragmentSettingsBinding;
import com.tencent.mmkv.MMKV;

import unnamed.WindowHelper;

/** The settings screen of the Me tab: each switch keeps its state. */
public class SettingsActivity extends BaseActivity {
    public static final String MMKV_ID = "settings";

    public FragmentSettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowHelper.init(this);
        WindowHelper.apply(binding.back);
        binding.back.setOnClickListener(v -> finish());
        keepState(binding.notificationSwitch, "notification");
        keepState(binding.installScanSwitch, "install_scan");
        keepState(binding.uninstallCleanSwitch, "uninstall_clean");
        keepState(binding.autoBoostSwitch, "auto_boost");
        keepState(binding.chargeBoostSwitch, "charge_boost");
        keepState(binding.quickBoostSwitch, "quick_boost");
        keepState(binding.shakeBoostSwitch, "shake_boost");
    }

    public static boolean isOn(String key) {
        return MMKV.mmkvWithID(MMKV_ID).getBoolean(key, true);
    }

    private void keepState(SwitchCompat view, String key) {
        view.setChecked(isOn(key));
        view.setOnCheckedChangeListener((CompoundButton button, boolean checked) ->
                MMKV.mmkvWithID(MMKV_ID).encode(key, checked));
    }
}
