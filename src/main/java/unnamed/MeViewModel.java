package unnamed;

import android.content.Context;

import com.p6phe.co2d3.App;

/** The Me tab: the days since the app was installed (the day of install is day 1), privacy policy and terms. */
public class MeViewModel extends PolicyViewModel {

    public int getDaysCount() {
        return DateUtils.daysSince(App.getAppContext(), System.currentTimeMillis()) + 1;
    }

    public void openTermsOfService(Context context) {
        openTerms(context);
    }
}
