package feature;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;

import com.beltalor.master.launcher.databinding.FragmentLampBinding;

/** Turns the torch of the first camera on and off with a tap on the lamp; it goes off when the screen closes. */
public class LampFragment extends BaseFragment {
    public FragmentLampBinding binding;
    public boolean on;

    public static LampFragment newInstance() {
        return new LampFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFullscreen(false);
        binding = FragmentLampBinding.inflate(inflater, container, false);
        binding.back.setOnClickListener(v -> finishHostActivity());
        binding.ivLamp.setOnClickListener(v -> setTorch(!on));
        return binding.getRoot();
    }

    public final void setTorch(boolean enabled) {
        CameraManager cameraManager = (CameraManager) requireContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = cameraManager.getCameraIdList();
            if (ids.length == 0) {
                return;
            }
            cameraManager.setTorchMode(ids[0], enabled);
            on = enabled;
            binding.ivLamp.setActivated(enabled);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        if (on) {
            setTorch(false);
        }
        super.onDestroyView();
    }
}
