package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sdk.user.model.AdDisplay;
import com.sdk.user.model.UserModelSdk;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdEventReporterTest {

    private static AdRequest shown(AdType2 format, String mediation, double revenue) {
        AdRequest request = BaseAdRequest.fromJson("unit-" + format.getName(), new JSONObject())
                .createItem(new RequestData2("unit-" + format.getName(), format, false, null));
        request.setRequestKey(mediation);
        request.setSeconds(revenue);
        return request;
    }

    @Test
    public void displaysComeBackForTheirDay() throws Exception {
        long now = System.currentTimeMillis();
        long dayStart = now - TimeUnit.HOURS.toMillis(1);
        long dayEnd = now + TimeUnit.MINUTES.toMillis(1);
        // The SDK's database lives as long as the test process: other tests' records may be there already.
        int interstitials = UserModelSdk.getDisplayRecords(dayStart, dayEnd, "interstitial").size();
        AdEventReporter.INSTANCE.recordDisplay(shown(AdType2.INTERSTITIAL, "ironsource", 0.125));
        for (int i = 0; i < 500
                && UserModelSdk.getDisplayRecords(dayStart, dayEnd, "interstitial").size() < interstitials + 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        List<AdDisplay> records = UserModelSdk.getDisplayRecords(dayStart, dayEnd, "interstitial");
        assertEquals(interstitials + 1, records.size());
        AdDisplay last = records.get(records.size() - 1);
        assertEquals(0.125, last.getRevenue(), 1e-9);
        assertEquals("ironsource", last.getMediationName());
    }
}
