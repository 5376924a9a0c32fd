package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;

import com.android.fastbc.junk.JunkMgr;
import com.android.fastbc.utils.FileSizeHelper;
import com.beltalor.master.launcher.databinding.FragmentScanResultBinding;

import app.activity.MainActivity;

import unnamed.EventLogger;
import unnamed.StringDecoder;

public class ScanResultFragment extends BaseFragment implements View.OnClickListener {
    public FragmentScanResultBinding binding;

    public static ScanResultFragment newInstance() {
        return new ScanResultFragment();
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToHome();
            return true;
        }
        return super.handleKeyDown(keyCode, event);
    }

    public void launchCleanup() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), 1);
        activity.startActivity(intent);
        activity.finish();
    }

    public void goToHome() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public final void updateSizeText(String s, String size, String gb) {
        binding.size.setText(size);
        binding.gb.setText(gb);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.skip) {
            goToHome();
            EventLogger.getInstance().event(StringDecoder.decode("", "")).log();
            EventLogger.getInstance().event(StringDecoder.decode("", "")).log();
        } else if (v == binding.clean) {
            launchCleanup();
            EventLogger.getInstance().event(StringDecoder.decode("", "")).log();
            EventLogger.getInstance().event(StringDecoder.decode("", "")).log();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setFullscreen(true);
        binding = FragmentScanResultBinding.inflate(inflater);
        binding.skip.setOnClickListener(this);
        binding.clean.setOnClickListener(this);

        FileSizeHelper.converSize(JunkMgr.get().getJunkSizeFake(), 2, this::updateSizeText);

        EventLogger.getInstance().event(StringDecoder.decode("", "")).log();

        return binding.getRoot();
    }
}
