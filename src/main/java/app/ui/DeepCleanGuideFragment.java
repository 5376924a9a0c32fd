package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.BaseFragment;

import com.beltalor.master.launcher.databinding.FragmentDeepCleanGuideBinding;

import app.permission.AppOpsAccessHelper;

import unnamed.ValueChecker;
import unnamed.EventLogger;
import unnamed.StringDecoder;

public class DeepCleanGuideFragment extends BaseFragment implements View.OnClickListener {
    public FragmentDeepCleanGuideBinding binding;
    public int mode;
    public Builder.Supplier fragmentSupplier, intentSupplier, callbackSupplier;

    public DeepCleanGuideFragment(Builder builder) {
        if (builder != null) {
            fragmentSupplier = builder.fragmentSupplier;
            intentSupplier = builder.intentSupplier;
            callbackSupplier = builder.callbackSupplier;
        }
    }

    public DeepCleanGuideFragment() {}

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mode == 1) {
                EventLogger.getInstance().event(StringDecoder.decode("", "")).log();
            } else {
                EventLogger.getInstance().event(StringDecoder.decode("", "")).log();
            }
        }
        return super.handleKeyDown(keyCode, event);
    }

    @Override
    public void onHostWindowFocusChanged(boolean hasFocus) {
        super.onHostWindowFocusChanged(hasFocus);
        if (hasFocus && AppOpsAccessHelper.isOpAllowed()) proceed();
    }

    public void proceed() {
        if (callbackSupplier != null) ValueChecker.check(callbackSupplier.get());
        if (fragmentSupplier != null) {
            Fragment fragment = (Fragment) fragmentSupplier.get();
            if (fragment != null) {
                replaceHostFragment(fragment);
                return;
            }
        }
        if (intentSupplier != null) {
            Intent intent = (Intent) intentSupplier.get();
            if (intent != null) {
                startActivity(intent);
                finishHostActivity();
                return;
            }
        }
        finishHostActivity();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.close) {
            if (mode == 1) {
                EventLogger.getInstance().event(StringDecoder.decode("", "")).log();
            } else {
                EventLogger.getInstance().event(StringDecoder.decode("", "")).log();
            }
            finishHostActivity();
        } else if (v == binding.button) {
            if (mode == 1) {
                EventLogger.getInstance().event(StringDecoder.decode("", "")).log();
            } else {
                EventLogger.getInstance().event(StringDecoder.decode("", "")).log();
            }
            if (AppOpsAccessHelper.isOpAllowed()) {
                proceed();
            } else {
                AppOpsAccessHelper.requestOpAccess(getContext());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setFullscreen(true);
        binding = FragmentDeepCleanGuideBinding.inflate(inflater);
        binding.close.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        mode = getActivity().getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        if (mode == 1) {
            EventLogger.getInstance().event(StringDecoder.decode("", "")).log();
        } else {
            EventLogger.getInstance().event(StringDecoder.decode("", "")).log();
        }

        return binding.getRoot();
    }

    public static class Builder {
        public Supplier fragmentSupplier;
        public Supplier intentSupplier;
        public Supplier callbackSupplier;

        public DeepCleanGuideFragment build() {
            return new DeepCleanGuideFragment(this);
        }

        public Builder setFragmentSupplier(Supplier supplier) {
            this.fragmentSupplier = supplier;
            return this;
        }

        public interface Supplier {
            Object get();
        }
    }
}
