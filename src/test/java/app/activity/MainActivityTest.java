package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.beltalor.master.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

// JunkMgr is one per process and keeps the context it was made with: its own sandbox keeps it from JunkMgrTest's
@Config(instrumentedPackages = "com.android.fastbc.junk")
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.homeFragment.isVisible());

        activity.binding.navView.setSelectedItemId(R.id.G2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.moreFragment.isVisible());
        assertTrue(activity.homeFragment.isHidden());

        activity.binding.navView.setSelectedItemId(R.id.F2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.meFragment.isVisible());
        assertTrue(activity.moreFragment.isHidden());
        assertTrue(activity.homeFragment.isHidden());
    }
}
