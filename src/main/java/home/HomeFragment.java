package home;

import app.widget.AddWidgetTab;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.base.PermissionFragment;

import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.FragmentHomeBinding;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import app.largefile.LargeFileHostFragment;

import app.boost.BoostActivity;

import cpu.CpuActivity;

import battery.BatteryActivity;

import app.scan.JunkScanHostFragment;

import unnamed.CleanProgress;
import unnamed.EventBuilder;
import unnamed.EventLogger;
import unnamed.JunkCleanViewModel;
import unnamed.NavViewModel;
import unnamed.Action;
import unnamed.Analytics2;
import unnamed.AdManager6;
import unnamed.ConfigProvider;
import unnamed.ScreenSizeUtils;
import unnamed.StringDecoder;
import unnamed.WindowHelper;
import unnamed.FeatureChecker;
import unnamed.MoreMenuPopup;
import unnamed.WallpaperBoostManager;
import unnamed.RemoteConfig;

import wallpaper.WallpaperHelper;

/**
 * Home screen fragment.
 *
 * Layout:  fragment_home.xml
 *   • Top bar   : notification icon, title, wallpaper icon, more-menu icon
 *   • Center    : clean button (clean_btn_y / clean_btn) with animated background
 *   • Bottom    : tool shortcuts (Battery, File, Booster, CPU)
 *
 * Data binding
 *   • JunkCleanViewModel  — drives the clean button state and the size display
 *   • NavViewModel        — supplies the count that decides whether the more menu pops up
 */
public class HomeFragment extends PermissionFragment implements View.OnClickListener {

    // ── ViewModels ────────────────────────────────────────────────────────────
    public JunkCleanViewModel viewModel;
    public NavViewModel statusViewModel;

    // ── View binding ──────────────────────────────────────────────────────────
    public FragmentHomeBinding binding;

    // ── Animation ─────────────────────────────────────────────────────────────
    public CleanProgress animator;
    public CleanProgress.CleanProgressListener updateListener;

    // ── Navigation state ──────────────────────────────────────────────────────
    public int pendingTarget = 0;      // 0=none, 1=junk scan, 2=large-file scan

    // ── Extras map ────────────────────────────────────────────────────────────
    public final HashMap extras = new HashMap();

    public boolean lastFlag;   // cached last value of cleanProgressReached

    // =========================================================================
    //  Permission callbacks
    // =========================================================================

    @Override
    public void onPermissionResult(boolean granted) {
        super.onPermissionResult(granted);
        if (!granted) {
            pendingTarget = 0;
        } else {
            this.postAction(false);   // re-post with showRationale = false
        }
    }

    // =========================================================================
    //  Constructor / Listeners
    // =========================================================================

    public HomeFragment() {
        updateListener = new CleanProgress.CleanProgressListener() {
            @Override
            public void onAnimationUpdate(long alpha, long oldProgress, long newProgress) {
                onAnimProgress(alpha, oldProgress, newProgress);
            }
        };
    }

    // =========================================================================
    //  Setup
    // =========================================================================

    private void setupListeners() {
        animator = (new CleanProgress.CleanProgressBuilder())
                .setDuration(500L)
                .build(updateListener);
        animator.setProgress(0L);

        updateWallpaperVisibility();

        binding.cleanBtn.setOnClickListener(this);
        binding.cleanBtn.setSelected(false);

        binding.cleanBtnY.setOnClickListener(this);
        binding.cleanBtnY.setSelected(true);

        binding.llBooster.setOnClickListener(this);
        binding.llBattery.setOnClickListener(this);
        binding.llFile.setOnClickListener(this);

        binding.sizeTopClick.setOnClickListener(this);
        binding.llCpu.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.ivNotification.setOnClickListener(this);
        binding.clWallpaperBoost.setOnClickListener(this);

        // ── Observe ViewModel ─────────────────────────────────────────────────
        viewModel.cleanProgressReached.observe(this.getViewLifecycleOwner(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean flag) {
                        HomeFragment.this.onPendingChanged(flag);
                    }
                });

        viewModel.bigFileSizeNumber.observe(this.getViewLifecycleOwner(),
                new Observer<String>() {
                    @Override
                    public void onChanged(String size) {
                        HomeFragment.this.setSizeText(size);
                    }
                });

        viewModel.bigFileSizeUnit.observe(this.getViewLifecycleOwner(),
                new Observer<String>() {
                    @Override
                    public void onChanged(String unit) {
                        HomeFragment.this.setSizeUnitText(unit);
                    }
                });

        viewModel.bigFileFound.observe(this.getViewLifecycleOwner(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean flag) {
                        HomeFragment.this.onAnimChanged(flag);
                    }
                });

        viewModel.permissionGranted.observe(this.getViewLifecycleOwner(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean flag) {
                        HomeFragment.this.onBoostChanged(flag);
                    }
                });

        // ── Trigger first scan ────────────────────────────────────────────────
        viewModel.startScan();
    }

    // =========================================================================
    //  Animation helpers
    // =========================================================================

    /**
     * Drives the two-layer crossfade animation on the clean button.
     *
     * Base layer (clean_btn)  : fades out and becomes INVISIBLE as progress increases.
     * Active layer (clean_btn_y): fades in and becomes VISIBLE as progress increases.
     *
     * @param progress  0–100
     */
    public final void onAnimProgress(long progress, long oldProgress, long newProgress) {
        float fadeIn = (float) progress / 100.0f;     // 0..1 for the active layer
        float fadeOut = 1.0f - fadeIn;                 // 1..0 for the base layer

        if (this.getActivity() == null || this.getActivity().isFinishing()
                || isDetached() || isRemoving()) {
            return;
        }
        try {
            // Active layer — clean_anim_y
            this.binding.cleanAnimY.setAlpha(fadeIn);
            this.binding.cleanBtnY.setAlpha(fadeIn);
            this.binding.bg2.setAlpha(fadeIn);

            // Base layer — clean_anim_b
            this.binding.cleanAnimB.setAlpha(fadeOut);
            this.binding.cleanBtn.setAlpha(fadeOut);
            this.binding.bg1.setAlpha(fadeOut);

            // Hide views that are completely transparent
            this.binding.cleanAnimY.setVisibility(fadeIn == 0.0f ? View.INVISIBLE : View.VISIBLE);
            this.binding.cleanBtnY.setVisibility(fadeIn == 0.0f ? View.INVISIBLE : View.VISIBLE);
            this.binding.bg2.setVisibility(fadeIn == 0.0f ? View.INVISIBLE : View.VISIBLE);

            this.binding.cleanAnimB.setVisibility(fadeOut == 0.0f ? View.INVISIBLE : View.VISIBLE);
            this.binding.cleanBtn.setVisibility(fadeOut == 0.0f ? View.INVISIBLE : View.VISIBLE);
            this.binding.bg1.setVisibility(fadeOut == 0.0f ? View.INVISIBLE : View.VISIBLE);

            // Swap the top illustration based on animation state
            int topDrawable = fadeIn == 0.0f ? R.mipmap.hodTopEmpty : R.mipmap.hodTopFull;
            this.binding.hodTop.setImageResource(topDrawable);

            // Text colours depend on the animation state
            if (fadeIn == 0.0f) {
                this.binding.size.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                this.binding.sizeUnit.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                this.binding.sizeTip.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            } else {
                this.binding.size.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                this.binding.sizeUnit.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                this.binding.sizeTip.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Animates the clean button when the observed flag changes.
     *
     * When true  → animate to 100.
     * When false → animate back to 0.
     */
    public final void onAnimChanged(boolean progress) {
        if (!isFragmentActive()) {
            return;
        }
        if (progress) {
            this.animator.animateTo(100L);
        } else {
            this.animator.animateTo(0L);
        }
    }

    // =========================================================================
    //  Data helpers / observers
    // =========================================================================

    public final void setSizeText(String text) {
        this.binding.size.setText(text);
    }

    public final void setSizeUnitText(String text) {
        this.binding.sizeUnit.setText(text);
    }

    public final void onBoostChanged(boolean flag) {
        isFragmentActive();
    }

    /** Caches the latest value of the observed flag. */
    public final void onPendingChanged(Boolean flag) {
        if (flag) {
            boolean unused = this.lastFlag;
        }
        this.lastFlag = flag;
    }

    // =========================================================================
    //  Click handler
    // =========================================================================

    @Override
    public void onClick(View view) {
        pendingTarget = 0;
        Analytics2 analytics = EventLogger.getInstance();
        EventBuilder analyticsBuilder = analytics.event(StringDecoder.decode("", ""));

        if (view == binding.cleanBtn
                || view == binding.cleanBtnY
                || view == binding.sizeTopClick) {
            // ── Power / clean-now button ──────────────────────────────────────
            ((Action) analyticsBuilder.setType(1)).send();
            pendingTarget = 1;  // junk scan
            postAction(true);
            analytics.event(StringDecoder.decode("", "")).send();

        } else if (view == binding.llFile) {
            // ── Large file cleaner ────────────────────────────────────────────
            ((Action) analyticsBuilder.setType(3)).send();
            pendingTarget = 2;  // large-file scan
            postAction(true);
            analytics.event(StringDecoder.decode("", "")).send();

        } else if (view == binding.llBooster) {
            // ── RAM boost ─────────────────────────────────────────────────────
            ((Action) analyticsBuilder.setType(2)).send();
            Intent intent = new Intent(this.getActivity(), BoostActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), 2);
            startActivity(intent);
            analytics.event(StringDecoder.decode("", "")).send();

        } else if (view == binding.clWallpaperBoost) {
            // ── Wallpaper boost ───────────────────────────────────────────────
            EventLogger.getInstance().event(StringDecoder.decode("", "")).send();
            WallpaperHelper.open(this.getActivity(), StringDecoder.decode("", ""));

        } else if (view == binding.ivMore) {
            // ── Overflow menu ─────────────────────────────────────────────────
            EventLogger.getInstance().event(StringDecoder.decode("", "")).send();
            Intent intent = new Intent(this.getContext(), AddWidgetTab.class);
            startActivity(intent);

        } else if (view == binding.llBattery) {
            // ── Battery saver ─────────────────────────────────────────────────
            EventLogger.getInstance().event(StringDecoder.decode("", "")).send();
            Intent intent = new Intent(this.getContext(), BatteryActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), 2);
            startActivity(intent);

        } else if (view == binding.llCpu) {
            // ── CPU cooler ────────────────────────────────────────────────────
            EventLogger.getInstance().event(StringDecoder.decode("", "")).send();
            Intent intent = new Intent(this.getContext(), CpuActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), 2);
            startActivity(intent);
        }
    }

    // =========================================================================
    //  Navigation helpers
    // =========================================================================

    /**
     * Runs {@link #openTargetActivity()} through the base class's permission request.
     *
     * @param showRationale  passed through to the base class.
     */
    private void postAction(boolean showRationale) {
        requestPermissionsOrRun(2, () -> openTargetActivity(), showRationale);
    }

    /**
     * Dispatch the appropriate activity based on {@link #pendingTarget}.
     */
    public final void openTargetActivity() {
        if (this.pendingTarget == 1) {
            // Junk clean screen
            Intent intent = new Intent(this.getActivity(), JunkScanHostFragment.class);
            intent.putExtra(StringDecoder.decode("", ""), 2);
            startActivity(intent);
            this.pendingTarget = 0;

        } else if (this.pendingTarget == 2) {
            // Large file finder screen
            Intent intent = new Intent(this.getActivity(), LargeFileHostFragment.class);
            intent.putExtra(StringDecoder.decode("", ""), 2);
            startActivity(intent);
            this.pendingTarget = 0;
        }
    }

    /**
     * Layout scaling helper.
     *
     * Scales a design size to the device by the ratio of the real base size
     * to the design's base size.
     *
     * Formula: result = (realBase * 0.1) / (referenceBase * 0.1) * referenceTarget
     *
     * @param realBase         actual measured pixel size (e.g. screen width in px)
     * @param referenceBase    the base reference size used in the design (e.g. 360)
     * @param referenceTarget  the target size in the design (e.g. 549)
     * @return scaled size for the current device
     */
    private int scaleHeight(int realBase, int referenceBase, int referenceTarget) {
        return (int) (((double) realBase * 0.1 / ((double) referenceBase * 0.1))
                * (double) referenceTarget);
    }

    // =========================================================================
    //  Fragment lifecycle
    // =========================================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewModelProvider provider = new ViewModelProvider(this);
        viewModel = provider.get(JunkCleanViewModel.class);
        statusViewModel = provider.get(NavViewModel.class);

        this.setFullscreen(true);
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        // ── Analytics event ───────────────────────────────────────────────────
        ((Action) ((Action) EventLogger.getInstance()
                .event(StringDecoder.decode("", ""))
                .setType(!RemoteConfig.getInstance().analyticsFlag ? 2 : 1))
                .setStatus(!FeatureChecker.INSTANCE.isEnabled(this.requireContext()) ? 2 : 1))
                .send();

        // ── Scale the top background illustration to fill the screen width ────
        // The height keeps the 360:549 design ratio.
        ViewGroup.MarginLayoutParams topIconParams =
                (ConstraintLayout.LayoutParams) this.binding.bg1.getLayoutParams();
        int screenWidth  = ScreenSizeUtils.getRealScreenWidth();
        int scaledHeight = scaleHeight(screenWidth, 360, 549);
        topIconParams.width  = screenWidth;
        topIconParams.height = scaledHeight;
        this.binding.bg1.setLayoutParams(topIconParams);

        setupListeners();
        applyTitleStyle();

        return binding.getRoot();
    }

    // =========================================================================
    //  Style helpers
    // =========================================================================

    /**
     * Apply the title text style.
     */
    private void applyTitleStyle() {
        WindowHelper.applyStyle(this.binding.tvTitle);
    }

    // =========================================================================
    //  Fragment lifecycle — view created / destroyed
    // =========================================================================

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (RemoteConfig.getInstance().adEnabled) {
            HashMap adExtras = new HashMap();
            adExtras.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            AdManager6.show(ConfigProvider.getInstance().getAdPlacement(),
                    false,
                    binding.flContainer,
                    adExtras,
                    null);
        }
    }

    // =========================================================================
    //  Show / refresh internal helpers
    // =========================================================================

    /**
     * Show the popup overflow menu and store the incremented show count in MMKV.
     *
     * Called from onResume when the status view model's count is 1.
     */
    public final void showMoreMenu() {
        if (this.getActivity() == null || this.binding.ivMore == null) {
            return;
        }
        this.binding.ivMore.postDelayed(new Runnable() {
            @Override
            public void run() {
                new MoreMenuPopup(HomeFragment.this.getContext())
                        .showAsDropDown(HomeFragment.this.binding.ivMore);

                MMKV.defaultMMKV().encode(
                        StringDecoder.decode("", ""),
                        HomeFragment.this.statusViewModel.getMenuShowCount() + 1);
            }
        }, 200L);
    }

    /**
     * Refresh hook called when the fragment becomes visible or resumes; does nothing.
     */
    public final void refresh() {
    }

    /**
     * Show or hide the wallpaper button based on the wallpaper boost manager's state.
     */
    public final void updateWallpaperVisibility() {
        binding.clWallpaperBoost.setVisibility(
                WallpaperBoostManager.getInstance().isAvailable() ? View.VISIBLE : View.GONE);
    }

    // =========================================================================
    //  Destroy / cleanup
    // =========================================================================

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Analytics event when the fragment is shown again
            ((Action) ((Action) EventLogger.getInstance()
                    .event(StringDecoder.decode("", ""))
                    .setType(!RemoteConfig.getInstance().analyticsFlag ? 2 : 1))
                    .setStatus(FeatureChecker.INSTANCE.isEnabled(requireContext()) ? 1 : 2))
                    .send();
            refresh();
            updateWallpaperVisibility();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        if (statusViewModel.getMenuShowCount() == 1) {
            showMoreMenu();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (RemoteConfig.getInstance().adEnabled) {
            AdManager6.INSTANCE.destroy(
                    ConfigProvider.getInstance().getAdPlacement());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        CleanProgress progressAnimator = this.animator;
        if (progressAnimator != null) {
            progressAnimator.release();
        }
    }
}
