package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;

import com.beltalor.master.launcher.databinding.FragmentScanBinding;

import java.util.Random;

import unnamed.EventLogger;
import unnamed.StringDecoder;

public class ScanFragment extends BaseFragment {
    public FragmentScanBinding binding;
    public ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 1000);


    public static ScanFragment newInstance() {
        return new ScanFragment();
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.handleKeyDown(keyCode, event);
    }

    public final void updateProgress(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        binding.progressBar.setProgress(value);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setFullscreen(true);
        binding = FragmentScanBinding.inflate(inflater);
        int v = new Random().nextInt(3000);
        progressAnimator.setDuration(5000 + v);
        binding.progressBar.setMax(1000);
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                replaceHostFragment(ScanResultFragment.newInstance());
            }
        });
        progressAnimator.addUpdateListener(this::updateProgress);
        progressAnimator.start();

        EventLogger.getInstance().event(StringDecoder.decode("", "")).log();
        EventLogger.getInstance().event(StringDecoder.decode("", "")).log();

        return binding.getRoot();
    }
}
