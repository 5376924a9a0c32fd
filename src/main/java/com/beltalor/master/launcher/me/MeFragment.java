/*
 * Shows a day count from the view model as styled text and sends clicks on four cards to the
 * privacy policy, terms, settings or about screens, logging events along the way. onCreateView
 * gets the view model and binding, sets the click listener, registers the broadcast receiver and
 * draws the count once. onDestroyView clears the binding and unregisters the receiver, so the
 * receiver only lives as long as the view. Each broadcast posts a fresh redraw of the count to the
 * days view.
 */
package com.beltalor.master.launcher.me;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.about.AboutActivity;
import app.base.BaseFragment;

import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.FragmentMeBinding;
import com.beltalor.master.launcher.module.SpanUtils;

import settings.SettingsActivity;

import unnamed.Action;
import unnamed.EventBuilder;
import unnamed.EventLogger;
import unnamed.MeViewModel;
import unnamed.StringDecoder;
import unnamed.WindowHelper;

public class MeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Comes from ViewModelProvider scoped to this fragment, so the same instance is returned when
     * the view is recreated.
     */
    public MeViewModel viewModel;
    /**
     * Set in onCreateView and set to null in onDestroyView; readers must run between those two
     * points.
     */
    public FragmentMeBinding binding;
    //    1. BroadcastReceiver 리스너 선언
    public BroadcastReceiver dayChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Activity activity = getActivity();
            // Skips the refresh when the host activity is missing or finishing, or the fragment is
            // leaving, because updateDaysText needs a context.
            if (activity == null || activity.isFinishing() || isDetached() || isRemoving()) {
                return;
            }
            // Posting queues the redraw on the days view's thread instead of running it inside
            // onReceive.
            binding.days.post(() -> updateDaysText());
        }
    };

    public final void updateDaysText() {
        if (!isFragmentActive()) return;
        int days = viewModel.getDaysCount();
        Context context = getContext();
        String string = context.getString(R.string.z0);
        String string1 = context.getString(R.string.y0);

        int color = context.getResources().getColor(R.color.b);
        SpanUtils spanUtils = new SpanUtils();
        // Appends the prefix, then the count padded with spaces, then the suffix, with the color
        // set right after the count. For a count of 5 the text is prefix, " 5 ", suffix.
        SpanUtils builder = spanUtils.append(string)
                .append(" " + days + " ")
                .setForegroundColor(color)
                .append(string1);
        binding.days.setText(builder.create());
    }

    @Override public void onClick(View v) {
        // Created for every click but sent only when a card matches, tagged with action 1 to 4 by
        // card. Each matched card also sends a second, separate event.
        EventBuilder clickEvent = EventLogger.getInstance().newEvent(StringDecoder.decode("", ""));
        if (v == binding.cardPrivacyPolicy) {
            viewModel.openPrivacyPolicy(getContext());
            ((Action) clickEvent.withAction(1)).send();
            EventLogger.getInstance()
                    .newEvent(StringDecoder.decode("", ""))
                    .send();
        } else if (v == binding.cardTermsOfService) {
            viewModel.openTermsOfService(getContext());
            ((Action) clickEvent.withAction(2)).send();
            EventLogger.getInstance()
                    .newEvent(StringDecoder.decode("", ""))
                    .send();
        } else if (v == binding.cardSettings) {
            startActivity(new Intent(getContext(), SettingsActivity.class));
            ((Action) clickEvent.withAction(3)).send();
            EventLogger.getInstance()
                    .newEvent(StringDecoder.decode("", ""))
                    .send();
        } else if (v == binding.cardAbout) {
            startActivity(new Intent(getContext(), AboutActivity.class));
            ((Action) clickEvent.withAction(4)).send();
            EventLogger.getInstance()
                    .newEvent(StringDecoder.decode("", ""))
                    .send();
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(MeViewModel.class);
        binding = FragmentMeBinding.inflate(inflater, container, false);
        binding.cardPrivacyPolicy.setOnClickListener(this);
        binding.cardTermsOfService.setOnClickListener(this);
        binding.cardSettings.setOnClickListener(this);
        binding.cardAbout.setOnClickListener(this);

        EventLogger.getInstance()
                .newEvent(StringDecoder.decode("", ""))
                .send();
//        2. 리스너 등록
        getContext().registerReceiver(dayChangeReceiver, new IntentFilter(StringDecoder.decode("", "")), Context.RECEIVER_EXPORTED);
        // Draws the count right away, because the receiver only fires on later broadcasts.
        updateDaysText();
        WindowHelper.apply(binding.icon);
        return binding.getRoot();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        binding = null;
//        3. 리스너 해제
        getContext().unregisterReceiver(dayChangeReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            EventLogger.getInstance()
                    .newEvent(StringDecoder.decode("", ""))
                    .send();
        }
    }
}
