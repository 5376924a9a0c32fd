/*
 * Runs the junk scan screen: on view creation it reads a mode from the activity intent, sends an
 * event, wires the views and the JunkListViewModel observers, and then starts the scan. The scan
 * state from the view model decides whether the bottom button is enabled, where the header alpha
 * animates and which adapter the list shows. Total-size updates are animated through a Throttler
 * that redraws the size text on each step. Tapping the bottom button starts cleaning and replaces
 * the host with an AutoJumpFragment, which later opens the finish screen with the captured byte
 * count. A scanFinished signal goes to the finish screen after one second instead. Back exits at
 * once in state 1 and otherwise asks through ExitDialog.
 */
package app.scan;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;

import com.android.fastbc.utils.FileSizeHelper;
import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.FragmentJunkScanSelectBinding;
import com.beltalor.master.launcher.databinding.ViewListEmptyBinding;
import com.beltalor.master.launcher.finish.FinishAnimFragment;
import com.beltalor.master.launcher.module.SpanUtils;

import java.util.List;

import unnamed.EmptyStateAdapter;
import unnamed.EventLogger;
import unnamed.ExitDialog;
import unnamed.JunkAdapter;
import unnamed.JunkListViewModel;
import unnamed.Navigator;
import unnamed.NavViewModel;
import unnamed.RequestBuilder;
import unnamed.SessionTimer;
import unnamed.StringDecoder2;
import unnamed.TaskDisposable;
import unnamed.Throttler;
import unnamed.VersionUtils;

public class JunkScanFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Latest total from totalSize, read when the clean button is tapped.
     */
    public long progressBytes;
    public FragmentJunkScanSelectBinding binding;
    public JunkAdapter resultAdapter;
    public ExitDialog dialog;
    public JunkListViewModel viewModel;
    /**
     * Set true on state 1 and false on state 0; exitScan uses it to choose which event to send.
     */
    public boolean finished;
    /**
     * Kept as fields so the same listener instances are handed to the Throttler builders in
     * setupViews.
     */
    public Throttler.ThrottleListener sizeListener = (value, start, end) -> onSizeUpdate(value, start, end);
    public Throttler.ThrottleListener alphaListener = (value, start, end) -> onAlphaUpdate(value, start, end);
    /**
     * Filled from an intent extra in onCreateView, defaulting to 0. Mode 1 sends extra events in
     * onCreateView and onClick.
     */
    public int mode = 0;
    public EmptyStateAdapter emptyAdapter;
    public TaskDisposable disposable = new TaskDisposable(null);
    public Throttler sizeAnimator;
    public Throttler alphaAnimator;
    /**
     * Last state applied by onStateChanged. onTotalChanged and onBackPressed branch on it.
     */
    public int state;

    public JunkScanFragment() {
    }

    public static Fragment createFinishFragment(long bytes) {
        // The byte count is converted by FileSizeHelper and passed through
        // Navigator.DEFAULT.create to build the finish screen.
        return FinishAnimFragment.newInstance(Navigator.DEFAULT.create(FileSizeHelper.converSize(bytes, 2)));
    }

    public static JunkScanFragment newInstance() {
        return new JunkScanFragment();
    }

    private void setupViews() {
        this.state = 0;
        (this.alphaAnimator = (new Throttler.ThrottlerBuilder()).setDuration(500L).setInterpolator(new AccelerateInterpolator()).build(this.alphaListener)).setValue(255L);
        animateAlpha(false);
        this.sizeAnimator = (new Throttler.ThrottlerBuilder()).build(this.sizeListener);
        this.binding.bgTop.setImageAlpha(1);
        // The button stays disabled until state 1 is reached.
        this.binding.btnBottom.setEnabled(false);
        this.binding.icBack.setOnClickListener(this);
        this.binding.btnBottom.setOnClickListener(this);
        // Observers are bound to the view lifecycle owner, so LiveData stops delivering to them
        // once the view is destroyed.
        this.viewModel.totalSize.observe(this.getViewLifecycleOwner(), total -> onTotalChanged(total));
        this.resultAdapter = new JunkAdapter(R.layout.item_junk);
        // The adapter shares the disposable that onDestroy disposes.
        this.emptyAdapter = new EmptyStateAdapter(this.disposable);
        this.emptyAdapter.setEmptyView(ViewListEmptyBinding.inflate(this.getLayoutInflater()).getRoot());
        this.binding.list.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.binding.list.setAdapter(this.resultAdapter);
        this.viewModel.scanResults.observe(this.getViewLifecycleOwner(), list -> showScanResults(list));
        this.viewModel.cleanList.observe(this.getViewLifecycleOwner(), list -> showCleanList(list));
        this.viewModel.scanFinished.observe(this.getViewLifecycleOwner(), finished -> onScanFinished(finished));
        this.viewModel.scanState.observe(this.getViewLifecycleOwner(), state -> onStateChanged(state));
    }

    public final void onTotalChanged(Long total) {
        this.progressBytes = total;
        // The total only controls the button in state 1: for example, a total of 0 in state 1
        // disables it, while in state 0 it stays disabled whatever the total.
        if (this.state == 1) {
            this.binding.btnBottom.setEnabled(total > 0L);
        }
        if (this.sizeAnimator != null) {
            // The animator reports intermediate values to sizeListener, which forwards them to
            // onSizeUpdate.
            this.sizeAnimator.animateTo(total);
        }
    }

    public final void showScanResults(List dataList) {
        // The adapter is reset only when a different one is attached, so repeated updates keep the
        // current RecyclerView binding.
        if (this.binding.list.getAdapter() != this.resultAdapter) {
            this.binding.list.setAdapter(this.resultAdapter);
        }
        this.resultAdapter.setList(dataList);
        resultAdapter.notifyDataSetChanged();
    }

    public final void showCleanList(List dataList) {
        if (binding.list.getAdapter() != this.emptyAdapter) {
            binding.list.setAdapter(this.emptyAdapter);
        }
        this.emptyAdapter.setList(dataList);
        emptyAdapter.notifyDataSetChanged();
    }

    public final void navigateToFinish() {
        // Called from a delayed post, so the activity may be finishing or the fragment removed by
        // then.
        if (getActivity() == null || getActivity().isFinishing() || this.isDetached() || isRemoving()) {
            return;
        }
        ((RequestBuilder) EventLogger.getInstance().event(StringDecoder2.decode("", "")).param(mode)).send();
        replaceHostFragment(FinishAnimFragment.newInstance(Navigator.DEFAULT.create("")));
    }

    public final void onScanFinished(Boolean finished) {
        if (finished != null && finished) {
            // The one-second post is not cancelled; navigateToFinish guards itself instead.
            binding.getRoot().postDelayed(this::navigateToFinish, 1000L);
        }
    }

    public final void onCancelClicked() {
        if (!isFragmentActive()) {
            return;
        }
    }

    public final void updateSizeText(String label, String value, String unit) {
        // The value and unit come from FileSizeHelper's callback. The label is appended to the
        // clean_now text on the bottom button.
        SpanUtils.with(this.binding.tvSizeSum).append(value).append(" ").setFontSize(20, true).append(unit).setFontSize(20, true).create();
        this.binding.btnBottom.setText((new SpanUtils()).append(this.getString(R.string.clean_now)).append(StringDecoder2.decode("", "")).append(label).append(StringDecoder2.decode("", "")).create());
    }

    public final void onSizeUpdate(long value, long start, long end) {
        if (this.getActivity() == null || this.getActivity().isFinishing() || this.isDetached() || isRemoving()) {
            return;
        }
        try {
            // Each animation step is converted to a size string. Exceptions are printed so a
            // failed conversion does not stop the animation.
            FileSizeHelper.converSize((float) value, 2, (this::updateSizeText));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onAlphaUpdate(long value, long start, long end) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached() || isRemoving()) {
            return;
        }
        try {
            // Alpha targets are only 0 and 255, the range setImageAlpha accepts.
            this.binding.bgTop.setImageAlpha((int) value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void exitScan() {
        if (!isFragmentActive()) {
            return;
        }
        ((RequestBuilder) EventLogger.getInstance().event(finished ? StringDecoder2.decode("", "") : StringDecoder2.decode("", "")).param(mode)).send();
        finishHostActivity();
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Every non-repeated back press is consumed and routed to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.handleKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        if (view == this.binding.icBack) {
            if (this.mode == 1) {
                EventLogger.getInstance().event(StringDecoder2.decode("", "")).send();
            }
            onBackPressed();
        } else if (view == this.binding.btnBottom) {
            if (this.mode == 1) {
                EventLogger.getInstance().event(StringDecoder2.decode("", "")).send();
            }
            ((RequestBuilder) EventLogger.getInstance().event(StringDecoder2.decode("", "")).param(mode)).send();
            // The total is copied into a local so the provider uses the value at tap time, even if
            // progressBytes changes once cleaning starts.
            long bytes = this.progressBytes;
            this.viewModel.clean();
            // AutoJumpFragment uses its default delay here and then builds the finish screen from
            // the captured bytes.
            this.replaceHostFragment((new AutoJumpFragment.Builder()).setFragment(() -> createFinishFragment(bytes)).build());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment; it is used only to preload the Navigator target further down.
        var navViewModel = new ViewModelProvider(this).get(NavViewModel.class);
        setFullscreen(false);
        this.viewModel = new ViewModelProvider(this).get(JunkListViewModel.class);
        this.binding = FragmentJunkScanSelectBinding.inflate(this.getLayoutInflater());
        // getActivity() must not be null at this point. Without the extra, mode is 0.
        this.mode = this.getActivity().getIntent().getIntExtra(StringDecoder2.decode("", ""), 0);
        ((RequestBuilder) EventLogger.getInstance().event(StringDecoder2.decode("", "")).param(mode)).send();
        // Views and observers are set up before startScan, so the first results already have
        // adapters to go to.
        setupViews();
        this.viewModel.startScan();
        if (this.mode == 1) {
            EventLogger.getInstance().event(StringDecoder2.decode("", "")).send();
        }
        // container must not be null here, because its context is used for preloading.
        navViewModel.preload(container.getContext(), Navigator.DEFAULT);
        SessionTimer.ensureSecondaryFlagEnabled();
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Releasing the animators and disposing the task ends their callbacks along with the
        // fragment.
        super.onDestroy();
        if (this.sizeAnimator != null) {
            this.sizeAnimator.release();
        }
        if (this.alphaAnimator != null) {
            this.alphaAnimator.release();
        }
        if (this.disposable != null) {
            this.disposable.dispose();
        }
    }

    public final void animateAlpha(boolean isVisible) {
        // true animates the header alpha to 0 and false animates it to 255.
        this.alphaAnimator.animateTo(isVisible ? 0L : 255L);
    }

    public final void onStateChanged(int state) {
        if (!isFragmentActive()) {
            return;
        }
        // 0 means scanning, 1 means scan done and 2 disables the button; any other value is
        // ignored.
        switch (state) {
            case 0 -> {
                this.finished = false;
                this.state = state;
                animateAlpha(false);
                this.binding.btnBottom.setEnabled(false);
                this.binding.tvProgressStatus.setText(R.string.scanning);
                // Goes back to the result adapter for a new scan.
                this.binding.list.setAdapter(this.resultAdapter);
            }
            case 1 -> {
                ((RequestBuilder) EventLogger.getInstance().event(StringDecoder2.decode("", "")).param(mode)).send();
                this.finished = true;
                this.state = state;
                animateAlpha(true);
                this.binding.btnBottom.setEnabled(true);
                // The status line shows an icon followed by scan_done_format filled with the app's
                // version name.
                SpanUtils.with(this.binding.tvProgressStatus).appendImage(R.mipmap.ic_scan_done).append("  ").append(String.format(this.getString(R.string.scan_done_format), VersionUtils.getVersionName(this.getActivity(), this.getActivity().getPackageName()))).create();
                // The list moves to emptyAdapter, which cleanList then fills.
                this.binding.list.setAdapter(this.emptyAdapter);
            }
            case 2 -> {
                this.state = state;
                // State 2 leaves finished unchanged, so exitScan still reports based on whether
                // state 1 was reached.
                this.binding.btnBottom.setEnabled(false);
            }
        }
    }

    public final void onBackPressed() {
        // In any state other than 1, the dialog is created once and reused. Confirming calls
        // exitScan and cancelling calls onCancelClicked.
        if (state == 1) {
            exitScan();
        } else {
            if (dialog == null) {
                dialog = new ExitDialog(getActivity(), this::exitScan, this::onCancelClicked);
            }
            dialog.show();
        }
    }
}
