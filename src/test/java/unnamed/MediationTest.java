package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The mediation's rules: the waterfall over the networks' stand-ins, the retry backoff, an empty unit id. */
@RunWith(RobolectricTestRunner.class)
public class MediationTest {

    /** A unit's waterfall of two Mintegral placements (hidden network names read as ""), as the config gives it. */
    static JSONObject waterfall(String... slots) throws Exception {
        JSONObject unit = new JSONObject();
        for (int i = 0; i < slots.length; i++) {
            JSONObject entry = new JSONObject().put("type", "").put("source", "waterfall")
                    .put("items", new org.json.JSONArray().put(new JSONObject().put("", slots[i])));
            unit.append("bids", new JSONObject().put("key" + i, entry));
        }
        return unit;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, 500);
    }

    static void waitFor(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void waterfallTriesTheNextNetworkAfterANoFillAndEndsInTheFailureCallback() throws Exception {
        AdSlotsTest.connectivityUnderHiddenName();
        List<String> tried = new CopyOnWriteArrayList<>();
        List<Integer> ends = new CopyOnWriteArrayList<>();
        TaskScheduler2[] scheduler = new TaskScheduler2[1];
        AdRequestManager manager = new AdRequestManager(new AdEventListener() {
            @Override public void onLoadFailed(AdRequest request, AdLoadError error) {
                tried.add(request.getBidResponse());
                scheduler[0].reportBid(request.getBidResponse(), false);
            }
        });
        scheduler[0] = new TaskScheduler2(manager);
        scheduler[0].addCallback((success, error) -> ends.add(error.getCode()));

        BaseAdRequest unit = BaseAdRequest.fromJson("unit-w", waterfall("slot-a", "slot-b"));
        scheduler[0].load(unit.createItem(new RequestData2("unit-w", AdType2.INTERSTITIAL, false, null)));
        waitFor(() -> !ends.isEmpty());

        assertEquals(Set.of("slot-a", "slot-b"), new HashSet<>(tried));
        assertFalse(ends.isEmpty());
    }

    @Test
    public void aNetworkThatCannotBeAskedIsPassedOverAndALateAnswerDoesNotEndTheWait() throws Exception {
        AdSlotsTest.connectivityUnderHiddenName();
        List<String> failed = new CopyOnWriteArrayList<>();
        List<Integer> ends = new CopyOnWriteArrayList<>();
        TaskScheduler2 scheduler = new TaskScheduler2(new AdRequestManager(new AdEventListener() {
            @Override public void onLoadFailed(AdRequest request, AdLoadError error) {
                failed.add(request.getBidResponse());
            }
        }));
        scheduler.addCallback((success, error) -> ends.add(error.getCode()));
        // The entry with no network unit (sorted first) is passed over; the answer of the last one ends the waterfall
        scheduler.load(BaseAdRequest.fromJson("unit-s", waterfall("slot-b", ""))
                .createItem(new RequestData2("unit-s", AdType2.INTERSTITIAL, false, null)));
        waitFor(() -> failed.contains("slot-b"));
        scheduler.reportBid("slot-b", false);
        waitFor(() -> !ends.isEmpty());
        assertEquals(1, ends.size());

        // A network that answers after its wait is over does not end the next network's wait
        failed.clear();
        ends.clear();
        scheduler.load(BaseAdRequest.fromJson("unit-l", waterfall("slot-c", "slot-a"))
                .createItem(new RequestData2("unit-l", AdType2.INTERSTITIAL, false, null)));
        waitFor(() -> failed.contains("slot-a"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(TaskScheduler2.Companion.getDefaultDelaySeconds()));
        waitFor(() -> failed.contains("slot-c"));
        scheduler.reportBid("slot-a", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ends.isEmpty());
        scheduler.reportBid("slot-c", false);
        waitFor(() -> !ends.isEmpty());
        assertEquals(1, ends.size());
    }

    @Test
    public void aUnitTheConfigLacksFailsWithoutAskingANetwork() throws Exception {
        AdSlotsTest.connectivityUnderHiddenName();
        AdConfigLoader.save(RuntimeEnvironment.getApplication(),
                new JSONObject().put("units", new JSONObject().put("unit-w", waterfall("slot-a"))));
        List<String> events = new CopyOnWriteArrayList<>();
        AdSession unknown = new AdSession("unit-x", AdType2.INTERSTITIAL);
        unknown.addListener(AdSlotsTest.recorder(events));
        unknown.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loadFailed unit-x -2002"), events);
        assertFalse(unknown.isReady());
    }

    @Test
    public void aNetworksRetryWaitsTwiceAsLongEachTimeAndStopsAfterThree() {
        AdSlotsTest.connectivityUnderHiddenName();
        AdRequest request = AdRequest.Companion.empty(new RequestData2("unit-r", AdType2.NATIVE, false, null));
        TrackerBase tracker = new TrackerBase(new AdEventListener() { }, request) { };
        List<Integer> runs = new CopyOnWriteArrayList<>();
        for (int attempt = 1; attempt <= 4; attempt++) {
            tracker.retryWithBackoff(() -> {
                runs.add(runs.size());
                return kotlin.Unit.INSTANCE;
            });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds((1L << attempt) - 1));
            assertEquals(attempt - 1, runs.size());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(Math.min(attempt, 3), runs.size());
        }
    }

    @Test
    public void anEmptyUnitIdMakesTheManagersDoNothing() throws Exception {
        AdConfigLoader.save(RuntimeEnvironment.getApplication(), new JSONObject());
        List<String> events = new CopyOnWriteArrayList<>();
        AdListener recorder = AdSlotsTest.recorder(events);
        AdSlotsTest.consent(true);

        AdManager3.INSTANCE.register(this, recorder);
        AdManager3.INSTANCE.refresh(true);
        AdSessionManager.refreshSession(true);
        UmpFormController.showForm(true);
        AdSession empty = new AdSession("", AdType2.INTERSTITIAL);
        empty.addListener(recorder);
        empty.load();
        empty.show(null);
        waitFor(() -> false, 30);

        assertTrue(events.isEmpty());
        assertFalse(AdManager3.INSTANCE.isReady());
        assertFalse(empty.isReady());
        AdManager3.INSTANCE.unregister(this);
    }

    @Test
    public void aListenerMayUnregisterFromItsOwnCallback() {
        List<String> heard = new CopyOnWriteArrayList<>();
        for (String owner : new String[]{"first", "second"}) {
            AdManager3.INSTANCE.register(owner, new AdListener() {
                @Override public void onAdShowFailed(AdInfo info, AdLoadError error) {
                    heard.add(owner);
                    AdManager3.INSTANCE.unregister(owner);
                }
                @Override public void onAdLoaded(AdInfo info) { }
                @Override public void onAdLoadFailed(AdInfo info, AdLoadError error) { }
                @Override public void onAdShow(AdInfo info) { }
                @Override public void onAdClicked(AdInfo info) { }
                @Override public void onAdClose(AdInfo info) { }
                @Override public void onLoadingClose(int reason) { }
            });
        }
        AdManager3.INSTANCE.getDispatcher().onAdShowFailed(new AdInfo("unit-u", 0, 0), AdError2.Companion.getLOAD_ERROR_2003());
        assertEquals(Set.of("first", "second"), new HashSet<>(heard));
        assertTrue(AdManager3.INSTANCE.getListeners().isEmpty());
    }
}
