package app.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.fastbc.junk.JunkMgr;
import com.android.fastbc.utils.FileSizeHelper;
import com.beltalor.master.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import app.activity.MainActivity;
import app.boost.BoostActivity;
import battery.BatteryActivity;
import cpu.CpuActivity;
import feature.FeatureActivity;
import secondary.SecondaryActivity;

// JunkMgr is one per process and keeps the context it was made with: its own sandbox keeps it from JunkMgrTest's
@Config(instrumentedPackages = "com.android.fastbc.junk")
@RunWith(RobolectricTestRunner.class)
public class ForegroundCleanServiceTest {

    @Test
    public void startsWhenIdleAndPostsTheCleaningNotification() {
        Application app = RuntimeEnvironment.getApplication();
        ForegroundCleanService.startServiceWhenIdle(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundCleanService.class.getName(), started.getComponent().getClassName());

        ForegroundCleanService service = Robolectric.buildService(ForegroundCleanService.class, started)
                .create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(ForegroundCleanService.CHANNEL_ID, notification.getChannelId());
        assertEquals(R.layout.x0, notification.contentView.getLayoutId());
        TextView cleanText = notification.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.s0);
        assertEquals(FileSizeHelper.converSize(JunkMgr.get().getJunkSizeFake(), 2), cleanText.getText().toString());
    }

    @Test
    public void eachToolBarEntryStartsItsToolThroughTheMainScreen() {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        Application app = RuntimeEnvironment.getApplication();
        ForegroundCleanService service = Robolectric.buildService(ForegroundCleanService.class).create().get();
        View bar = service.buildNotification().contentView.apply(app, new FrameLayout(app));
        Object[][] entries = {{R.id.C, BoostActivity.class}, {R.id.v0, CpuActivity.class}, {R.id.u, BatteryActivity.class},
                {R.id.f2, FeatureActivity.class}, {R.id.j3, SecondaryActivity.class}};
        for (Object[] entry : entries) {
            bar.findViewById((int) entry[0]).performClick();
            Intent main = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            MainActivity opened = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
