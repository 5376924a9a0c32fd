/*
 * Page that offers notification listener access after a task finishes, showing the same title and
 * texts as the result page with an extra button. It restores and saves its Navigator through a
 * NavViewModel, reports the visit, and records the offer through PermissionGuide when
 * showPermission is set. The button opens the access request through NotificationAccessHelper;
 * every time the page resumes it checks whether the listener is enabled and closes the host
 * activity if so. The back view also closes the host.
 */
package com.beltalor.master.launcher.finish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.beltalor.master.launcher.databinding.FragmentFinishPermissionBinding;

import app.permission.NotificationAccessHelper;

import unnamed.Navigator;
import unnamed.EventLogger;
import unnamed.StringDecoder;
import unnamed.NavViewModel;
import unnamed.EventBuilder;
import unnamed.Analytics2;
import unnamed.Action;
import unnamed.PermissionGuide;

public class FinishPermission extends BaseFragment implements View.OnClickListener {
    public FragmentFinishPermissionBinding binding;

    public Navigator finishType;

    public int entryType;
    /**
     * Set by FinishAnimFragment before the page is shown; only controls whether the offer is
     * recorded.
     */
    public boolean showPermission;
    public NavViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(NavViewModel.class);
        setFullscreen(false);
        binding = FragmentFinishPermissionBinding.inflate(inflater);
        // The same recovery as on the other finish pages: a rebuilt fragment has no type of its
        // own and takes the one kept in the view model.
        if (finishType == null && viewModel.navigator != null) {
            finishType = viewModel.navigator;
        }
        viewModel.navigator = finishType;
        if (finishType != null) {
            bindViews();
            // Has to come before setEntryType, since reportEntry is what reads entryType from the
            // intent.
            reportEntry();
            viewModel.prepare(getContext(), finishType);
            viewModel.setEntryType(entryType);
            if (showPermission) {
                // The offer is recorded under finishType.id, after the visit has been reported.
                PermissionGuide.markOffered(getContext(), finishType.id);
            }
        } else {
            finishHostActivity();
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Leave once the access has been granted
        if (NotificationAccessHelper.isListenerEnabled(getContext())) {
            finishHostActivity();
        }
    }

    private void bindViews() {
        binding.title.setText(finishType.titleRes);
        binding.text1.setText(finishType.descRes);
        if (finishType.tipArg != null) {
            binding.text2.setText(String.format(getString(finishType.tipRes), finishType.tipArg));
        } else {
            binding.text2.setText(finishType.tipRes);
        }
        binding.button.setOnClickListener(this);
        binding.back.setOnClickListener(this);
    }

    private void reportEntry() {
        // Same intent extra and default of 0 as on the result page, but here entryType 1 sends no
        // extra event.
        entryType = getActivity().getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        Analytics2 analytics = EventLogger.getInstance();
        EventBuilder builder = null;
        if (finishType == Navigator.JUNK_CLEAN) {
            builder = analytics.event(StringDecoder.decode("", ""));
        } else if (finishType == Navigator.PHONE_BOOST) {
            builder = analytics.event(StringDecoder.decode("", ""));
        } else if (finishType == Navigator.CPU_COOLER) {
            builder = analytics.event(StringDecoder.decode("", ""));
        } else if (finishType == Navigator.BATTERY_SAVER) {
            builder = analytics.event(StringDecoder.decode("", ""));
        } else if (finishType == Navigator.ANTIVIRUS) {
            builder = analytics.event(StringDecoder.decode("", ""));
        } else if (finishType == Navigator.NOTIFICATION_CLEAN) {
            builder = analytics.event(StringDecoder.decode("", ""));
        }
        if (builder != null) {
            ((Action) builder.withValue(entryType)).send();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.back) {
            finishHostActivity();
        } else if (v == binding.button) {
            // The outcome is not returned here; it is seen in onResume when the user comes back.
            NotificationAccessHelper.requestListenerAccess(getContext());
        }
    }
}
