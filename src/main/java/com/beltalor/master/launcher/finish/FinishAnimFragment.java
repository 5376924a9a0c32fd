/*
 * Plays a finishing animation and then moves on to a result page, either right away or once the
 * user taps an OK button that appears when the animation ends. The Navigator given to the
 * constructor is also written into a NavViewModel, so a copy of the fragment that was rebuilt
 * through the no-argument constructor can get it back; with no Navigator at all the host activity
 * is closed. When ads are enabled, an ad is shown in flContainer after the view is made and
 * destroyed by the same placement id in onDestroy. showFinishFragment picks FinishPermission or
 * FinishFragment, asks for an ad only in the FinishFragment case, and swaps the page in after 500
 * ms.
 */
package com.beltalor.master.launcher.finish;

import android.animation.Animator;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.beltalor.master.launcher.databinding.FragmentAnimFinishBinding;

import java.util.HashMap;
import java.util.Map;

import unnamed.DebouncedClickListener;
import unnamed.EventLogger;
import unnamed.StringDecoder;
import unnamed.ConsentAdManager;
import unnamed.ConfigProvider;
import unnamed.NavViewModel;
import unnamed.AdManager6;
import unnamed.AdManager7;
import unnamed.Navigator;
import unnamed.OkButtonConfig;
import unnamed.AdSettings;
import unnamed.PermissionGuide;

public class FinishAnimFragment extends BaseFragment implements Animator.AnimatorListener {

    public FragmentAnimFinishBinding binding;

    public Navigator finishType;
    public NavViewModel viewModel;
    public boolean showButton;

    public FinishAnimFragment(Navigator visit) {
        super();
        finishType = visit;
    }

    public FinishAnimFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The provider is scoped to this fragment, so the view model outlives a configuration
        // change, but a fragment created fresh through newInstance gets a new one.
        viewModel = new ViewModelProvider(this).get(NavViewModel.class);
        setFullscreen(false);
        binding = FragmentAnimFinishBinding.inflate(inflater);
        binding.btnOk.setVisibility(View.GONE); // 初始隐藏按钮
        // Read once per view creation; onAnimationEnd uses it to choose between showing the button
        // and advancing by itself.
        showButton = OkButtonConfig.isEnabled();

        // A fragment rebuilt by the system goes through the no-argument constructor and so has a
        // null finishType; the copy kept in the view model restores it.
        if (finishType == null && viewModel.navigator != null) {
            finishType = viewModel.navigator;
        }
        // Written back every time, so a later rebuild still finds the type.
        viewModel.navigator = finishType;
        if (finishType != null) {
            // The listener and click handler are only set when a type is known, which keeps
            // showFinishFragment from reading a null finishType through these paths.
            binding.anim.addAnimatorListener(this);
            binding.btnOk.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // 点击OK按钮跳转到正式完成页面
                    EventLogger.getInstance().event(StringDecoder.decode("", "")).send();
                    FinishAnimFragment.this.showFinishFragment();
                }
            });
        } else {
            // With no type there is nothing to show, so the host activity is closed.
            finishHostActivity();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same adsEnabled check as in onViewCreated guards this call, so destroy is only
        // issued for a placement that could have been shown.
        if (AdSettings.getInstance().adsEnabled) {
            AdManager6.INSTANCE.destroy(ConfigProvider.getInstance().getPlacementId());
        }
    }


    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed while this page is shown
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.handleKeyDown(keyCode, event);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AdSettings.getInstance().adsEnabled) {
            Map<String, String> pathParams = new HashMap<>();
            pathParams.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            AdManager6.show(ConfigProvider.getInstance().getPlacementId(), false, binding.flContainer, pathParams, null);
        }
    }

    /**
     * The Navigator is held in a field rather than in arguments, which is why onCreateView falls
     * back to the view model.
     */
    public static FinishAnimFragment newInstance(Navigator visit) {
        final FinishAnimFragment fragment = new FinishAnimFragment(visit);
        return fragment;
    }


    /**
     * Left empty; only the end of the animation drives this page.
     */
    public void onAnimationStart(Animator animator) {

    }


    public void onAnimationRepeat(Animator animator) {

    }


    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Returns early if the fragment is no longer active, so views and navigation are not
        // touched after it has left.
        if (!isFragmentActive()) return;
        if (showButton) {
            // 动画结束后显示按钮
            binding.btnOk.setVisibility(View.VISIBLE);
        } else {
            // 动画结束后直接跳转到正式完成页面
            binding.anim.postDelayed(() -> {
                FinishAnimFragment.this.showFinishFragment();
            }, 500);
        }
    }

    public final void showFinishFragment() {
        // Checked again because both the delayed callback and the button can reach this after the
        // fragment has left.
        if (!isFragmentActive()) return;
        EventLogger.getInstance().event(StringDecoder.decode("", "")).send();
        Map pathParams = new HashMap<>();
        pathParams.put(StringDecoder.decode("", ""), StringDecoder.decode("", "") + finishType.id);
        // For example, PHONE_BOOST with shouldOffer() true leads to FinishPermission, while
        // CPU_COOLER always leads to FinishFragment whatever shouldOffer() returns.
        boolean allowPermission = (finishType == Navigator.PHONE_BOOST || finishType == Navigator.JUNK_CLEAN) && PermissionGuide.shouldOffer();
        Fragment fragment;
        if (allowPermission) {
            // The offer of notification access takes the finish ad's place: the page that asks for it
            FinishPermission page = new FinishPermission();
            page.finishType = finishType;
            // This flag makes FinishPermission call PermissionGuide.markOffered for this type when
            // its view is created.
            page.showPermission = true;
            fragment = page;
        } else {
            fragment = FinishFragment.newInstance(finishType);
            // AdManager7 is used when it reports ready, otherwise ConsentAdManager is asked; both
            // get the same params, which carry finishType.id.
            if (AdManager7.isReady()) {
                AdManager7.loadAd(pathParams);
            } else {
                ConsentAdManager.showAd(pathParams);
            }
        }
        
        // The replacement is posted on the animation view, so it runs on the main thread after the
        // delay, and showFragment checks again that the fragment is active.
        binding.anim.postDelayed(() -> showFragment(fragment), 500);
    }

    public final void showFragment(Fragment fragment) {
        if (!isFragmentActive()) return;
        replaceHostFragment(fragment);
    }
}
