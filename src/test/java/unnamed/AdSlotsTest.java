package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.lorrotra.ump.UmpDialogShowUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The ad slots over no network: consent gate, no fill to the listeners, screens left without an ad. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {
    private final List<String> events = new ArrayList<>();

    private final AdListener recorder = recorder(events);

    /** Writes each callback of a slot into [events]. */
    static AdListener recorder(List<String> events) {
        return new AdListener() {
            @Override public void onAdLoaded(AdInfo adInfo) { events.add("loaded"); }
            @Override public void onAdLoadFailed(AdInfo adInfo, AdLoadError error) {
                events.add("loadFailed " + adInfo.getUnitId() + " " + error.getCode());
            }
            @Override public void onAdShow(AdInfo adInfo) { events.add("show"); }
            @Override public void onAdShowFailed(AdInfo adInfo, AdLoadError error) { events.add("showFailed"); }
            @Override public void onAdClicked(AdInfo adInfo) { events.add("clicked"); }
            @Override public void onAdClose(AdInfo adInfo) { events.add("close"); }
            @Override public void onLoadingClose(int reason) { events.add("loadingClose"); }
        };
    }

    /** The device's connectivity service under the name the ad code asks for (a hidden string, read as ""). */
    static void connectivityUnderHiddenName() {
        List<Context> contexts = new ArrayList<>(ActivityStack.activities());
        contexts.add(RuntimeEnvironment.getApplication());
        for (Context context : contexts) {
            Context base = ((android.content.ContextWrapper) context).getBaseContext();
            ShadowContextImpl shadow = Shadow.extract(base);
            shadow.setSystemService("", base.getSystemService(Context.CONNECTIVITY_SERVICE));
        }
    }

    static void consent(boolean accepted) {
        AuthPreferences.instance.setUmpDialogShowed(accepted);
        UmpDialogShowUtil.Companion.initAdManager(AdManager.INSTANCE);
    }

    @Test
    public void drawerPageSlotLoadsOnlyAfterConsentAndEndsInNoFill() throws Exception {
        connectivityUnderHiddenName();
        AdConfigLoader.save(RuntimeEnvironment.getApplication(), new JSONObject()
                .put("units", new JSONObject().put("unit-1", MediationTest.waterfall("slot-a", "slot-b"))));
        InterstitialAd2 page = new InterstitialAd2("unit-1", "drawer");
        page.addLoadListener(recorder);
        consent(false);
        page.load("fl_drawer");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());

        consent(true);
        page.load("fl_drawer");
        MediationTest.waitFor(() -> !events.isEmpty());
        assertEquals(List.of("loadFailed unit-1 -2003"), events);
        assertFalse(page.isLoaded());

        // The launcher's resume releases the page; its next load goes through the waterfall again.
        page.release();
        page.load("fl_drawer");
        MediationTest.waitFor(() -> events.size() > 1);
        assertEquals(List.of("loadFailed unit-1 -2003", "loadFailed unit-1 -2003"), events);
    }


    @Test
    public void homeNativeSlotKeepsTheContainerEmptyWithoutAnAd() throws Exception {
        consent(true);
        connectivityUnderHiddenName();
        AdConfigLoader.save(RuntimeEnvironment.getApplication(), new JSONObject()
                .put("units", new JSONObject().put("native-1", MediationTest.waterfall("slot-n"))));
        AdSettings.setConsentGiven(true);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

        AdManager6.show("", false, container, null, recorder);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());

        AdManager6.show("native-1", false, container, null, recorder);
        MediationTest.waitFor(() -> events.size() > 1);
        assertEquals(List.of("showFailed", "loadFailed native-1 -2003"), events);
        assertEquals(0, container.getChildCount());
        AdManager6.INSTANCE.destroy("native-1");
    }

    @Test
    public void finishInterstitialWaitsForAFeatureSessionAndTheInterval() {
        SessionTimer.reset();
        AdSettings.setConsentGiven(true);
        assertFalse(ConsentAdManager.showAd(new HashMap<>()));

        SessionTimer.ensureSecondaryFlagEnabled();
        assertTrue(SessionTimer.isExpired());
        AdSettings.getInstance().showIntervalSeconds = 60;
        AdPreferences.setLastShownTime(System.currentTimeMillis());
        assertFalse(AdPreferences.isIntervalPassed());
        AdPreferences.setLastShownTime(System.currentTimeMillis() - 61_000L);
        assertTrue(AdPreferences.isIntervalPassed());
        AdSettings.setConsentGiven(false);
        assertFalse(AdPreferences.isIntervalPassed());
    }
}
