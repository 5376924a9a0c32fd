package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventReportTest {

    /** Runs the sending code against a local report server and checks that the expected form reached it. */
    private static void assertPosted(Runnable send, String expected) throws Exception {
        List<String> forms = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            forms.add(body.toString(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        System.setProperty("report.endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/report");
        try {
            send.run();
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            for (int i = 0; i < 300 && !forms.contains(expected); i++) {
                Thread.sleep(10);
            }
            assertTrue(forms.toString(), forms.contains(expected));
        } finally {
            System.clearProperty("report.endpoint");
            server.stop(0);
        }
    }

    @Test
    public void sentEventsArePostedToTheReportEndpoint() throws Exception {
        assertPosted(() -> AnalyticsLogger.logEventWithValues("agreement", 1, 2),
                "event=agreement&value=1&second_value=2&=0");
    }

    @Test
    public void paidImpressionsGoOutAsMetrics() throws Exception {
        // The application registered its ContextEventHandler for the ads' paid impressions.
        assertPosted(() -> AdValidator.send("max", new MetricEvent("ad_revenue", "home", "unit-1",
                AdType2.INTERSTITIAL, 0.25, 0.5, "")), "event=ad_revenue&value=0.5");
    }
}
