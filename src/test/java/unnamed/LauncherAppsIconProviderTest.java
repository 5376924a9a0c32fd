package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import com.android.launcher3.R;
import com.android.launcher3.util.ComponentKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class LauncherAppsIconProviderTest {

    private static void addActivity(Application app, String name, UserHandle user) {
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = app.getPackageName();
        activity.name = name;
        activity.applicationInfo = app.getApplicationInfo();
        activity.icon = R.drawable.ic_super_g_color;
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, app),
                ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(activity, null, user)));
        shadowOf(app.getSystemService(LauncherApps.class)).addActivity(user, info);
    }

    @Test
    public void returnsTheIconOfAnInstalledAppsActivity() {
        Application app = RuntimeEnvironment.getApplication();
        UserHandle user = Process.myUserHandle();
        addActivity(app, "app.Main", user);
        // An app of the work profile too
        UserHandle work = UserHandle.of(10);
        shadowOf(app.getSystemService(UserManager.class)).addProfile(user.getIdentifier(), 10, "work", 0);
        addActivity(app, "app.Work", work);

        LauncherAppsIconProvider provider = new LauncherAppsIconProvider(app, "system");
        IconEntry entry = provider.createEntry(new ComponentName(app.getPackageName(), "app.Main"));
        Drawable icon = provider.getIcon(entry, 480);
        assertTrue(String.valueOf(icon), icon instanceof GradientDrawable);
        assertEquals("system", entry.getPackName());
        assertNull(provider.getIcon(provider.createEntry(new ComponentName("com.other", "Other")), 480));
        ComponentKey workKey = new ComponentKey(new ComponentName(app.getPackageName(), "app.Work"), work);
        assertNotNull(provider.getIcon(new IconEntry("system", workKey.toString(), IconType.Normal), 480));
    }
}
