package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.beltalor.master.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperHelperTest {

    @Test
    public void openShowsTheWallpaperScreenWhichOffersTheChoiceAndAsksBeforeLeaving() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WallpaperHelper.open(caller, "3");
        Intent shown = shadowOf(caller).getNextStartedActivity();
        assertEquals(WallpaperShowActivity.class.getName(), shown.getComponent().getClassName());

        WallpaperShowActivity screen = Robolectric.buildActivity(WallpaperShowActivity.class, shown).setup().get();
        screen.binding.wallpaperBackImg.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SET_WALLPAPER, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        screen.onBackPressed();
        assertTrue(screen.stopDialog.isShowing());
        assertFalse(screen.isFinishing());
        screen.stopDialog.findViewById(R.id.P3).performClick();
        assertTrue(screen.isFinishing());
    }
}
