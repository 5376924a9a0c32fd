package app.boost;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.base.SingleFragmentActivity;

import com.beltalor.master.launcher.finish.FinishAnimFragment;

import unnamed.EventLogger;
import unnamed.Navigator;
import unnamed.NavViewModel;
import unnamed.SessionManager;
import unnamed.SessionTimer;
import unnamed.StringDecoder;

public class BoostActivity extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        if (SessionManager.getInstance().isActive()) {
            return BoostFragment.newInstance();
        }
        int eventId = getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        EventLogger.getInstance()
                .event(StringDecoder.decode("", ""))
                .withValue(eventId)
                .send();
        return FinishAnimFragment.newInstance(Navigator.INSTANCE.route(""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavViewModel navViewModel = new ViewModelProvider(this).get(NavViewModel.class);
        navViewModel.attach(this, Navigator.INSTANCE);
        int channel = getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        if (channel == 5) {
            EventLogger.getInstance()
                    .event(StringDecoder.decode("", ""))
                    .send();
        } else if (channel == 6) {
            EventLogger.getInstance()
                    .event(StringDecoder.decode("", ""))
                    .send();
        }

        SessionTimer.ensureSecondaryFlagEnabled();
    }
}
