package norsavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorrotra.R;
import com.lorrotra.auth_progress.dialog.DefaultHomeNotArrowDialog;
import com.lorrotra.auth_progress.fragment.AuthWelcomeFragment;
import com.lorrotra.auth_progress.fragment.NorsaViaFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;

import java.time.Duration;

import app.torritor.TorritorLauncher;
import unnamed.AdConfigLoader;
import unnamed.AuthPreferences;
import unnamed.ConsentManager;

@RunWith(RobolectricTestRunner.class)
public class AuthSplashActivityTest {
    private static final ComponentName OTHER_HOME = new ComponentName("com.example.home", "com.example.home.Home");
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static IntentFilter homeFilter() {
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        return home;
    }

    /** Another launcher is installed and none is chosen: the app is not the default home. */
    private void installOtherHome() {
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(OTHER_HOME);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(OTHER_HOME, homeFilter());
        shadowOf(app.getPackageManager()).setShouldShowActivityChooser(true);
    }

    /** The launcher's home activity opens and starts the splash, which opens on its welcome screen. */
    private AuthSplashActivity openHostAndSplash() {
        Activity host = Robolectric.buildActivity(TorritorLauncher.class).setup().get();
        idle(200);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthSplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(host.isFinishing());
        ActivityController<AuthSplashActivity> splash =
                Robolectric.buildActivity(AuthSplashActivity.class, started).create().start();
        assertTrue(shown(splash.get()) instanceof AuthWelcomeFragment);
        return splash.postCreate(null).resume().visible().get();
    }

    private static Fragment shown(AuthSplashActivity splash) {
        return splash.getSupportFragmentManager().findFragmentById(splash.getBinding().flContainer.getId());
    }

    @Test
    public void notDefaultHomeRunsTheGuideUntilTheAppIsHome() throws Exception {
        installOtherHome();
        AuthSplashActivity splash = openHostAndSplash();
        // the welcome animation passes its mark and the consent answer (not required) is in
        idle(3000);
        NorsaViaFragment guide = (NorsaViaFragment) shown(splash);
        guide.requireView().findViewById(R.id.btnContinue).performClick();
        // the guide over the settings, started last, and the settings, asked for their result
        assertEquals(HomeSettingsGuideActivity.class.getName(),
                shadowOf(splash).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_HOME_SETTINGS, settings.intent.getAction());

        // back from the settings still not the default home: the retry dialog
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle(100);
        assertTrue(guide.getChildFragmentManager().getFragments().get(0) instanceof DefaultHomeNotArrowDialog);

        // the app is chosen as the home screen: the splash finishes and the app opens
        ComponentName self = new ComponentName(app, TorritorLauncher.class);
        app.getPackageManager().addPreferredActivity(homeFilter(), IntentFilter.MATCH_CATEGORY_EMPTY,
                new ComponentName[]{OTHER_HOME, self}, self);
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            idle(300);
            Thread.sleep(20);
        }
        assertTrue(splash.isFinishing());
        assertEquals("app.launch.SplashActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentDialogShowsOnTheFirstRunOnly() throws Exception {
        installOtherHome();
        AdConfigLoader.save(app, new JSONObject().put("", ConsentManager.STATUS_REQUIRED));
        // the ads that load after consent ask for the connectivity service under its hidden (empty) name
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("",
                app.getSystemService(android.net.ConnectivityManager.class));

        AuthSplashActivity first = openHostAndSplash();
        idle(100);
        View accept = first.getWindow().getDecorView().findViewById(R.id.acceptFtv);
        assertNotNull(accept);
        accept.performClick();
        assertNull(first.getWindow().getDecorView().findViewById(R.id.acceptFtv));
        assertTrue(AuthPreferences.instance.isUmpDialogShowed());
        idle(3000);
        assertTrue(shown(first) instanceof NorsaViaFragment);

        AuthSplashActivity second = openHostAndSplash();
        idle(3000);
        assertNull(second.getWindow().getDecorView().findViewById(R.id.acceptFtv));
        assertTrue(shown(second) instanceof NorsaViaFragment);
    }
}
