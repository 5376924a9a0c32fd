package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.beltalor.master.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.activity.MainActivity;
import app.notify.ForegroundCleanService;
import settings.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class PromoActivityTest {

    @Test
    public void eachPopupShowsItsTypeOpensMainOnClickAndClosesAfterItsTimeout() {
        Application app = RuntimeEnvironment.getApplication();
        // The extra names are hidden strings, which decode to "": the message type travels under "".
        Object[][] popups = {{PromoActivity.class, 4, R.string.R0, R.string.L0}, {PromptActivity.class, 3, R.string.S0, R.string.M0}};
        for (Object[] popup : popups) {
            Class<? extends Activity> type = ((Class<?>) popup[0]).asSubclass(Activity.class);
            Intent intent = new Intent(app, type).putExtra("", (int) popup[1]);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            assertEquals(app.getString((int) popup[2]), ((TextView) activity.findViewById(R.id.reminder_text)).getText().toString());
            Button button = activity.findViewById(R.id.reminder_button);
            assertEquals(app.getString((int) popup[3]), button.getText().toString());

            button.performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            assertTrue(activity.isFinishing());

            Activity waiting = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
            assertFalse(waiting.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(waiting.isFinishing());
        }
    }

    @Test
    public void whileTheServiceRunsTheChargerBringsTheBoostPopupUnlessItsSwitchIsOff() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(ForegroundCleanService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PromoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("", 0));

        Robolectric.buildActivity(SettingsActivity.class).setup().get().binding.chargeBoostSwitch.performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
