package app.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.finish.FinishAnimFragment;
import com.beltalor.master.launcher.finish.FinishPermission;
import com.beltalor.master.launcher.module.common.FragmentAnimBoost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BoostJobTest {

    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void stopsTheChosenAppsThenFinishesAndHoldsForTheSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        String[] apps = {"com.example.mail", "com.example.maps", "com.example.music"};
        for (int i = 0; i < apps.length; i++) {
            AppListRulesTest.install(apps[i], 0);
            processes.add(AppListRulesTest.process(apps[i], 100 + i));
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(processes);

        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        BoostFragment fragment = (BoostFragment) activity.getCurrentFragment();
        for (int i = 0; i < 200 && fragment.state != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (View row : rows(fragment.binding.list)) {
            names.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("App com.example.mail", "App com.example.maps", "App com.example.music"), names);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertFalse(activity.isFinishing());

        // Keep music out of the boost
        ((CheckBox) rows(fragment.binding.list).get(2).findViewById(R.id.box)).performClick();
        fragment.binding.btnBottom.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        FragmentAnimBoost anim = (FragmentAnimBoost) activity.getCurrentFragment();
        assertEquals(2, anim.icons.size());
        // Only the back key is held back while the icons turn; a volume key goes to the system
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The icons of the chosen apps take turns in the middle
        List<Object> shown = new ArrayList<>();
        while (activity.getCurrentFragment() == anim) {
            Object icon = anim.binding.cenIcon.getDrawable();
            if (icon != null && (shown.isEmpty() || shown.get(shown.size() - 1) != icon)) {
                shown.add(icon);
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(Arrays.asList(anim.icons.get(0).drawable, anim.icons.get(1).drawable), shown.subList(0, 2));
        assertTrue(activity.getCurrentFragment() instanceof FinishAnimFragment);
        assertEquals("com.example.maps", shadowOf(am).getBackgroundPackage());

        BoostActivity again = Robolectric.buildActivity(BoostActivity.class).setup().get();
        assertTrue(again.getCurrentFragment() instanceof FinishAnimFragment);

        // Without notification access, the finish offers it (once a day) on the page that asks for it
        ((FinishAnimFragment) again.getCurrentFragment()).showFinishFragment();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(again.getCurrentFragment() instanceof FinishPermission);
    }
}
