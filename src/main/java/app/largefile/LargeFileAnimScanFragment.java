/*
 * Runs the animated large-file scan and, once it is done, moves on to either the file list or the
 * finish screen. onCreateView starts the scan and notes the start time. The scan view model's two
 * LiveData streams then drive navigation: state 1 moves on at once, while an empty result waits
 * until the animation has been on screen for minDuration. Back and the back icon open one shared
 * exit dialog. If navigation is due while that dialog is open, it waits until the dialog is
 * dismissed.
 */
package app.largefile;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.beltalor.master.launcher.databinding.FragmentLargeFileAnimScanBinding;
import com.beltalor.master.launcher.finish.FinishAnimFragment;

import unnamed.EventLogger;
import unnamed.ExitDialog;
import unnamed.JunkScanViewModel;
import unnamed.Navigator;
import unnamed.SessionTimer;
import unnamed.StringDecoder;

public class LargeFileAnimScanFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in onCreateView before setupObservers runs. setupObservers checks it for null before
     * registering any observer.
     */
    public JunkScanViewModel viewModel;
    public FragmentLargeFileAnimScanBinding binding;

    public long startTime;
    // Minimum time in milliseconds the scan animation stays on screen
    public long minDuration = 4000;

    public ExitDialog exitDialog;

    /**
     * Last scan state accepted by onStateChanged (0, 1 or 2). Values outside that range are
     * ignored and leave it unchanged.
     */
    public int state;
    /**
     * Set when finishIfReady was blocked by the open exit dialog. onExitDismissed reads it to run
     * the navigation that was put off.
     */
    public boolean finishPending;
    /**
     * Taken from the launching intent's extra (default 0) and sent as the value of every event
     * this fragment logs.
     */
    public int reportId = 0;

    /**
     * Chooses the target in navigateNext. It stays true unless onScanDone reports an empty result,
     * which sends the user to the finish screen instead.
     */
    public boolean goToList = true;
    public boolean returnToList;

    public LargeFileAnimScanFragment() {}

    public LargeFileAnimScanFragment(boolean returnToList) {
        this.returnToList = returnToList;
    }

    private void setupObservers() {
        state = 0;
        if (viewModel != null) {
            binding.icBack.setOnClickListener(this);
            viewModel.stateLiveData.observe(getViewLifecycleOwner(), state -> onStateChanged(state));
            viewModel.emptyLiveData.observe(getViewLifecycleOwner(), empty -> onScanDone(empty));
        }
    }

    /**
     * Returns early when the fragment is no longer active, so a late LiveData update cannot touch
     * the UI or navigate. State 1 first closes a showing exit dialog, then moves on at once,
     * whatever minDuration says.
     */
    private void onStateChanged(int newState) {
        if (!isFragmentActive()) return;
        switch (newState) {
            case 0:
                state = newState;
                break;
            case 1:
                state = newState;
                if (exitDialog != null && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                navigateNext();
                break;
            case 2:
                state = newState;
                break;
        }
    }

    private void finishIfReady() {
        // Returns quietly when the activity is finishing or the fragment is detached or being
        // removed, because the delayed post may fire after the user has left.
        if (getActivity() == null || getActivity().isFinishing() || isDetached() || isRemoving()) return;
        // Defer navigation while the exit dialog is open
        if (exitDialog != null && exitDialog.isShowing()) {
            finishPending = true;
            return;
        }
        navigateNext();
    }

    public static LargeFileAnimScanFragment newInstance(boolean returnToList) {
        return new LargeFileAnimScanFragment(returnToList);
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.handleKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.icBack) {
            showExitDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFullscreen(false);
        // The view model and binding must exist before setupObservers and startScan, which use
        // both.
        viewModel = new ViewModelProvider(this).get(JunkScanViewModel.class);
        binding = FragmentLargeFileAnimScanBinding.inflate(inflater);
        reportId = getActivity().getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        EventLogger.getInstance().event(StringDecoder.decode("", "")).value(reportId).send();

        // Recorded before the scan starts, so onScanDone measures the whole time the animation has
        // been showing.
        startTime = System.currentTimeMillis();
        setupObservers();

        viewModel.startScan(returnToList);
        SessionTimer.ensureSecondaryFlagEnabled();
        return binding.getRoot();
    }

    public final void navigateNext() {
        if (goToList) {
            replaceHostFragment(LargeFileListFragment.newInstance());
        } else {
            EventLogger.getInstance().event(StringDecoder.decode("", "")).value(reportId).send();
            replaceHostFragment(FinishAnimFragment.newInstance(Navigator.LARGE_FILE.format("")));
        }
    }

    public final void onScanDone(Boolean empty) {
        // Null or false results are ignored, so only a confirmed empty scan takes the delayed
        // route to the finish screen.
        if (empty == null || !empty) return;
        goToList = false;
        // Math.abs keeps elapsed non-negative. For example, with an elapsed time of 1500 ms the
        // delay is 4000 - 1500 = 2500 ms; with 5000 ms it is -1000, which is clamped to 0 and
        // posts with no delay.
        long elapsed = Math.abs(System.currentTimeMillis() - startTime);
        long delay = minDuration - elapsed;
        binding.getRoot().postDelayed(() -> finishIfReady(), delay > 0 ? delay : 0);
    }

    public final void onExitConfirmed() {
        EventLogger.getInstance().event(StringDecoder.decode("", "")).value(reportId).send();
        finishHostActivity();
    }

    public final void onExitDismissed() {
        // Only goes on if a navigation was held back by the dialog; a plain cancel otherwise just
        // leaves the scan running.
        if (finishPending) {
            navigateNext();
        }
    }

    public final void showExitDialog() {
        // The dialog is created once and reused. The isShowing check stops a second back press
        // from showing it again.
        if (exitDialog == null) {
            exitDialog = new ExitDialog(getActivity(),
                    () -> onExitConfirmed(),
                    () -> onExitDismissed());
        }
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }
}
