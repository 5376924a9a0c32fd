package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each network adapter loads through its network's stand-in, whose no-fill answer comes back as the load error. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworkAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Hears one load's answer. */
    private static class Answers implements AdEventListener {
        final List<AdLoadError> loadErrors = new ArrayList<>();
        final List<AdLoadError> showErrors = new ArrayList<>();
        int loaded;

        @Override
        public void onLoaded(AdRequest request) {
            loaded++;
        }

        @Override
        public void onLoadFailed(AdRequest request, AdLoadError error) {
            loadErrors.add(error);
        }

        @Override
        public void onShowFailed(AdRequest request, AdLoadError error) {
            showErrors.add(error);
        }
    }

    private static AdRequest request(AdType2 format, String networkUnit) {
        TypedParams.Builder builder = new TypedParams.Builder();
        builder.withUrl("unit-" + format);
        builder.withClient(format);
        AdRequest request = AdRequest.Companion.empty(builder.build());
        request.setBidResponse(networkUnit);
        return request;
    }

    private Answers load(AdRenderer adapter, AdType2 format) {
        AdRequest request = request(format, adapter.getClass().getSimpleName() + "-" + format);
        Answers answers = new Answers();
        if (format == AdType2.INTERSTITIAL) adapter.loadInterstitialAd(activity, request, answers);
        else if (format == AdType2.REWARD_VIDEO) adapter.loadRewardVideoAd(activity, request, answers);
        else if (format == AdType2.BANNER) adapter.loadBannerAd(activity, request, answers);
        else if (format == AdType2.NATIVE) adapter.loadNativeAd(activity, request, answers);
        else adapter.loadSplashAd(activity, request, answers);
        assertEquals("answered only on the main looper", 0, answers.loadErrors.size());
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    private void assertNoFill(AdRenderer adapter, int code, AdType2... formats) {
        for (AdType2 format : formats) {
            Answers answers = load(adapter, format);
            String what = adapter.getClass().getSimpleName() + " " + format;
            assertEquals(what, 0, answers.loaded);
            assertEquals(what, 1, answers.loadErrors.size());
            assertEquals(what, "no fill", answers.loadErrors.get(0).getMessage());
            assertEquals(what, code, answers.loadErrors.get(0).getCode());
        }
    }

    @Test
    public void eachNetworkAnswersNoFillThroughItsAdapterAsTheLoadError() {
        AdType2[] all = {AdType2.INTERSTITIAL, AdType2.REWARD_VIDEO, AdType2.BANNER, AdType2.NATIVE, AdType2.SPLASH};
        assertNoFill(MintegralAdAdapter.INSTANCE, 0, all);
        assertNoFill(MintegralBidAdapter.INSTANCE, 0, all);
        assertNoFill(PangleAdapter.INSTANCE, com.bytedance.sdk.openadsdk.api.PAGNoFill.CODE, all);
        assertNoFill(BigoAdProvider.INSTANCE, sg.bigo.ads.api.AdError.ERROR_CODE_NO_FILL, all);
        assertNoFill(KwaiAdProvider.Companion.getInstance$launcher(), com.kwai.network.sdk.api.ErrorDetail.NO_FILL,
                AdType2.INTERSTITIAL, AdType2.REWARD_VIDEO);
        assertNoFill(AppLovinAdapter.INSTANCE, com.applovin.mediation.ads.MaxFullscreenAd.NO_FILL,
                AdType2.INTERSTITIAL, AdType2.REWARD_VIDEO);
    }

    @Test
    public void aMintegralNativeAnswerWithoutAnAdIsANoFill() {
        Answers answers = new Answers();
        new MintegralAdAdapter.NativeLoadListener(answers, request(AdType2.NATIVE, "empty"))
                .onAdLoaded(new ArrayList<>(), 0);
        assertEquals(List.of(AdError2.Companion.getLOAD_ERROR_2001()), answers.loadErrors);
    }

    @Test
    public void aBannerTakenOffItsContainerNoLongerFollowsTheWindowsDraws() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        View banner = new View(activity);
        PangleAdapter.INSTANCE.attachView(activity, banner, container, request(AdType2.BANNER, "banner"));
        ViewTreeObserver window = activity.getWindow().getDecorView().getViewTreeObserver();
        window.dispatchOnDraw();
        PangleAdapter.INSTANCE.detachView(container, banner);
        container.setVisibility(View.INVISIBLE);
        window.dispatchOnDraw();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void anAdThatDidNotLoadIsNotReadyAndItsShowFails() {
        AdRenderer[] adapters = {MintegralAdAdapter.INSTANCE, PangleAdapter.INSTANCE, BigoAdProvider.INSTANCE,
                KwaiAdProvider.Companion.getInstance$launcher(), AppLovinAdapter.INSTANCE};
        for (AdRenderer adapter : adapters) {
            AdRequest request = request(AdType2.INTERSTITIAL, "never-loaded");
            Answers answers = new Answers();
            assertFalse(adapter.isAdReady(request));
            adapter.showInterstitialAd(activity, request, answers);
            assertEquals(adapter.getClass().getSimpleName(), 1, answers.showErrors.size());
        }
    }

    @Test
    public void aLoadWhileTheUnitsAdIsOnScreenFailsWithoutAskingTheNetwork() {
        AdRequest request = request(AdType2.INTERSTITIAL, "on-screen");
        PangleAdapter.INSTANCE.loadInterstitialAd(activity, request, new Answers());
        ((PangleAdapter.InterstitialListener) PangleAdapter.INSTANCE.interstitialListeners.get("on-screen")).onAdShowed();

        Answers again = new Answers();
        PangleAdapter.INSTANCE.loadInterstitialAd(activity, request, again);
        assertEquals(List.of(AdError2.Companion.getLOAD_ERROR_2004()), again.loadErrors);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, again.loadErrors.size());
    }

    @Test
    public void aNetworkStartsWithItsAppIdAndFailsWithoutOne() {
        List<AdResult> results = new ArrayList<>();
        AdRequest withId = request(AdType2.INTERSTITIAL, "start");
        withId.getBundle().putString(AdSettings.ConfigKeys.APP_ID_KEY, "app-1");
        PangleAdapter.INSTANCE.initAndLoad(activity, withId, (result, message) -> results.add(result));
        BigoAdProvider.INSTANCE.initAndLoad(activity, withId, (result, message) -> results.add(result));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdResult.READY, AdResult.READY), results);
        assertEquals(true, PangleAdapter.INSTANCE.initSdk(withId));

        results.clear();
        MintegralAdAdapter.INSTANCE.initAndLoad(activity, request(AdType2.INTERSTITIAL, "no-key"),
                (result, message) -> results.add(result));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdResult.FAILED), results);
        // A second failed start is not told again to the first one's caller
        List<AdResult> second = new ArrayList<>();
        MintegralAdAdapter.INSTANCE.initAndLoad(activity, request(AdType2.INTERSTITIAL, "no-key"), (result, message) -> second.add(result));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdResult.FAILED), second);
        assertEquals(List.of(AdResult.FAILED), results);

        // Once AppLovin has started, the Mintegral start is answered at once
        AppLovinAdapter.INSTANCE.initAndLoad(activity, withId, (result, message) -> { });
        shadowOf(Looper.getMainLooper()).idle();
        results.clear();
        MintegralAdAdapter.INSTANCE.initAndLoad(activity, withId, (result, message) -> results.add(result));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdResult.READY), results);
        // The other tests' networks start unstarted, as on a new run
        AppLovinAdapter.INSTANCE.setSettings(AdResult.initial());
        MintegralAdAdapter.INSTANCE.setSettings(AdResult.initial());
    }
}
