package com.sdk.user.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sdk.user.model.bean.AdType;
import com.sdk.user.model.bean.Constant;
import com.sdk.user.model.bean.UserInfo;
import com.sdk.user.model.internal.label.DeviceLevel;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserModelSdkTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void displaysAndFillsComeBackByDay() throws Exception {
        long now = System.currentTimeMillis();
        long dayStart = now - TimeUnit.HOURS.toMillis(1);
        UserModelSdk.recordDisplay(AdDisplay.newBuilder().type("interstitial").revenue(0.25)
                .network("AppLovin").mediation("max").id("unit-1").placement("home").build());
        UserModelSdk.recordDisplay(AdDisplay.newBuilder().type("banner").revenue(0.5).id("unit-2").build());
        UserModelSdk.recordFill(AdFill.newBuilder().type(AdType.Interstitial.INSTANCE).revenue(0.3)
                .platformId(18).fillPlatformId(7).reqId("r1").build());
        await(() -> UserModelSdk.getDisplayCount(dayStart, now + 60_000, "interstitial", "banner") == 2
                && UserModelSdk.getMaxFirstFill(AdType.Interstitial.INSTANCE) != null);

        long dayEnd = now + 60_000;
        assertEquals(2, UserModelSdk.getDisplayCount(dayStart, dayEnd, "interstitial", "banner"));
        assertEquals(1, UserModelSdk.getDisplayCount(dayStart, dayEnd, "interstitial"));
        assertEquals(0.75, UserModelSdk.getDisplayRevenue(dayStart, dayEnd, "interstitial", "banner"), 1e-9);
        List<AdDisplay> records = UserModelSdk.getDisplayRecords(dayStart, dayEnd, "interstitial");
        assertEquals(1, records.size());
        assertEquals("applovin", records.get(0).getNetworkName());
        assertEquals("max", records.get(0).getMediationName());
        assertEquals(0, UserModelSdk.getDisplayCount(dayStart - TimeUnit.DAYS.toMillis(1), dayStart, "interstitial"));
        AdFill fill = UserModelSdk.getMaxFirstFill(AdType.Interstitial.INSTANCE);
        assertNotNull(fill);
        assertEquals("applovin", fill.getFillPlatformName());
    }

    private static DeviceLevel measure(String cpus, String ghz, String totalMb, String freeMb, String hz,
                                       String storageMb, String freeStorageMb) throws Exception {
        Constant.setTEST_C_C(cpus);
        Constant.setTEST_C_F(ghz);
        Constant.setTEST_R_T(totalMb);
        Constant.setTEST_R_A(freeMb);
        Constant.setTEST_S_R(hz);
        Constant.setTEST_S_T(storageMb);
        Constant.setTEST_S_A(freeStorageMb);
        DeviceLevelReporter device = new DeviceLevelReporter(RuntimeEnvironment.getApplication());
        Thread.sleep(5);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> device.checkEnabled(cont));
        return ((DeviceLevel.Unknown) device.getDeviceLevel()).getFallbackLevel();
    }

    @Test
    public void deviceLevelFollowsTheHardware() throws Exception {
        UserModelSdk.setDebug(true);
        Constant.setTEST_MODEL(true);
        assertSame(DeviceLevel.Low.INSTANCE, measure("2", "1.2", "2048", "512", "60", "32000", "1000"));
        assertSame(DeviceLevel.High.INSTANCE, measure("8", "3.0", "12000", "10000", "120", "32000", "20000"));
    }

    @Test
    public void labelRequestRetriesAndItsAnswerChangesTheUser() throws Exception {
        UserModelSdk.setDebug(true);
        Constant.setTEST_MODEL(true);
        Constant.setTEST_C_C("8");
        Constant.setTEST_C_F("3.0");
        Constant.setTEST_R_T("12000");
        Constant.setTEST_R_A("10000");
        Constant.setTEST_S_R("120");
        Constant.setTEST_S_T("32000");
        Constant.setTEST_S_A("20000");
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The label keys are hidden strings, which read as "" here.
            byte[] body = requests.incrementAndGet() == 1 ? new byte[0]
                    : "{\"\":{\"\":{\"com.a\":{\"\":[4]},\"com.b\":{\"\":[6]}}}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(requests.get() == 1 ? 503 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            UserModelSdk.setGoogleId("gaid-1");
            UserModelSdk.setHost("http://127.0.0.1:" + server.getAddress().getPort());
            UserModelSdk.setUserActivateTime(System.currentTimeMillis());
            List<UserInfo> changes = new ArrayList<>();
            UserModelSdk.observeUserLabel(changes::add);
            UserModelSdk.getUser(info -> { });
            await(() -> requests.get() == 1);
            assertEquals(-1.0, UserModelSdk.getUser().getInterstitialEcpm(), 0);
            // The failed request is tried again 30 s later.
            for (int i = 0; i < 100 && UserModelSdk.getUser().getInterstitialEcpm() < 0; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
                Thread.sleep(20);
            }
            assertEquals(2, requests.get());
            assertEquals(5.0, UserModelSdk.getUser().getInterstitialEcpm(), 1e-9);
            assertEquals(5.0, changes.get(changes.size() - 1).getRewardEcpm(), 1e-9);
        } finally {
            server.stop(0);
        }
    }
}
