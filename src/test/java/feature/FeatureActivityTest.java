package feature;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class FeatureActivityTest {

    @Test
    public void lampTurnsTheTorchOnAndOff() throws Exception {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(cameras).addCamera("0", characteristics);

        FeatureActivity activity = Robolectric.buildActivity(FeatureActivity.class).setup().get();
        LampFragment lamp = (LampFragment) activity.getCurrentFragment();
        lamp.binding.ivLamp.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        lamp.binding.ivLamp.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }
}
