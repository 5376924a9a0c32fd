/*
 * Drives a splash screen with an agreement checkbox and a five-second progress bar, then routes
 * the user onward. When the progress ends, or the box is checked afterwards, onContinueClicked
 * proceeds if the box is checked. A first agreement opens MainActivity with the launch intent's
 * extras; otherwise required permissions are checked and then requested or routed through the
 * consent flow. Results land in onPermissionsResult, which goes to ScanPage or, on API 34 and up
 * when AppPolicy disallows, shows a dialog that opens settings through settingsLauncher. A value
 * under prefKey in MMKV marks a shown dialog so its outcome is reported on the next launch.
 */
package app.launch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.p6phe.co2d3.App;
import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.FragmentSplashAgreementBinding;
import com.tencent.mmkv.MMKV;

import app.ui.ScanPage;

import app.activity.MainActivity;

import java.util.Map;

import kotlinx.coroutines.Job;

import app.permission.PermissionGuideActivity;

import unnamed.DisplayUtils;
import unnamed.StatsReporter;
import unnamed.AutoStartUtils;
import unnamed.MainHandler;
import unnamed.ConsentFlow;
import unnamed.EventLogger;
import unnamed.StringDecoder;
import unnamed.LogConfig;
import unnamed.SplashViewModel;
import unnamed.PermissionDialog;
import unnamed.AgreementDialog;
import unnamed.AppPolicy;
import unnamed.AppConfig;
import unnamed.SettingsOpener;
import unnamed.IntentExtras;
import unnamed.PrivacyState;
import unnamed.CoroutineHelper;
import unnamed.Permissions;
import unnamed.PermissionUtils;
import unnamed.AnalyticsLogger;

public class SplashAgreementFragment extends BaseFragment implements View.OnClickListener {

    private FragmentSplashAgreementBinding binding;
    private ActivityResultLauncher<String[]> permissionLauncher;

    private ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * MMKV key set to 1 when the permission dialog is shown; checkFirstRunFlag and clearLaunchFlag
     * remove it so the outcome is reported once.
     */
    private final String prefKey = StringDecoder.decode("", "");

    private SplashViewModel viewModel;

    private Animation handAnimation;

    private AgreementDialog dialog;

    private Job coroutineJob;

    private ValueAnimator progressAnimator;
    /**
     * False until the progress animator ends; until then onContinueClicked only hides the hand.
     */
    private boolean animationFinished;
    /**
     * Starts checked, so by default the screen proceeds by itself when the progress ends.
     */
    private boolean checkedState = true;

    /**
     * True selects the auto-start permission for checks and settings; false selects the
     * SettingsOpener screen.
     */
    private boolean needsRecheck;

    private boolean permissionDenied;

    private PermissionDialog permissionDialog;

    public SplashAgreementFragment() {
    }

    public static SplashAgreementFragment newInstance() {
        return new SplashAgreementFragment();
    }

    private void onFinishAction() {
        if (!isFragmentActive()) {
            return;
        }
    }

    private final CompoundButton.OnCheckedChangeListener checkChangeListener = (button, checked) -> onCheckChanged(button, checked);

    /**
     * Stores DisplayUtils.isPermissionGranted in permissionDenied. When that is false, it starts
     * the consent flow and returns true, so checkAndNavigate skips its own permission request.
     */
    private boolean handleNotGranted() {
        permissionDenied = DisplayUtils.isPermissionGranted(requireContext());
        if (!permissionDenied) {
            rejectAction.run();
            return true;
        }

        return false;
    }

    private final Runnable rejectAction = () -> requestPrivacyConsent();

    private final Runnable requestAction = () -> requestPermissions();

    private final Runnable finishAction = () -> onFinishAction();

    /**
     * Cancels any earlier job first, so at most one job is held here; onDestroy cancels the last
     * one.
     */
    private void launchCoroutine() {
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
            coroutineJob = null;
        }
        coroutineJob = CoroutineHelper.launch(requireActivity());
    }

    /**
     * animate is true only for user toggles, which log one of two events chosen by the checked
     * state in immediate. Example: onCreateView calls updateAgreement(false, true), which logs
     * nothing, hides tips and stops in onContinueClicked because the animation has not finished.
     */
    public void updateAgreement(boolean animate, boolean immediate) {
        if (animate) {
            EventLogger.getInstance().addParam(immediate ? StringDecoder.decode("", "") : StringDecoder.decode("", "")).send();
        }
        binding.tips.setVisibility(immediate ? View.INVISIBLE : View.VISIBLE);
        onContinueClicked();
    }

    /**
     * Reached for a user who agreed before. Missing permissions lead to the consent flow or a
     * permission request, both ending in onPermissionsResult; held permissions get the same
     * settings check as that callback.
     */
    private final void checkAndNavigate() {
        if (!PermissionUtils.hasPermissions(getActivity(), PermissionUtils.toPermissionList(Permissions.REQUIRED))) {
            if (!handleNotGranted()) {
                requestAction.run();
            }
            return;
        }
        // True only when both DisplayUtils support checks pass and the chosen setting (auto-start
        // if needsRecheck, else SettingsOpener) is not yet enabled.
        boolean shouldOpenSettings = DisplayUtils.isManufacturerSupported() && DisplayUtils.isRomSupported() && (needsRecheck ? !AutoStartUtils.hasAutoStartPermission(getActivity()) : !SettingsOpener.isEnabled(getActivity()));
        if (!shouldOpenSettings) {
            navigateToHome();
        } else if (android.os.Build.VERSION.SDK_INT >= 34) {
            if (!AppPolicy.isAllowed(getActivity())) {
                showPermissionDialog();
                return;
            }
            navigateToHome();
        } else {
            navigateToHome();
        }
    }

    /**
     * Unchecked shows the pointing hand. Checked hides it and, after the animation ends, branches
     * on whether the config records agreement; a null config is replaced by a new AppConfig.
     */
    private void onContinueClicked() {
        if (binding.checkBox.isChecked()) {
            hideHand();
            if (!animationFinished) {
                return;
            }
            AppConfig config = AppConfig.get();
            if (config == null) {
                config = new AppConfig();
            }
            if (!config.agreed) {
                // On first agreement, extras from the launch intent are copied onto the
                // MainActivity intent and consumed from the source before the host activity
                // finishes.
                viewModel.markAgreed();
                Intent nextActivity = new Intent(getContext(), MainActivity.class);
                Intent source = requireActivity().getIntent();
                IntentExtras.writeExtras(nextActivity, IntentExtras.readExtras(source));
                IntentExtras.consumeExtras(source);
                startActivity(nextActivity);
                finishHostActivity();
            } else {
                checkAndNavigate();
            }
        } else {
            showHand();
        }
    }

    /**
     * Marks agreement on every route home, starts ScanPage through the fragment's context and
     * finishes the host activity, so the fragment must still be attached.
     */
    private void navigateToHome() {
        viewModel.markAgreed();
        Intent enterIntent = new Intent(getContext(), ScanPage.class);
        getContext().startActivity(enterIntent);
        getActivity().finish();
    }

    public void hideHand() {
        binding.hand.setVisibility(View.INVISIBLE);
        binding.hand.clearAnimation();
    }

    private void checkAgreementStatus() {
        boolean settingsOpened = SettingsOpener.isEnabled(App.getAppContext());
        boolean autoStarted = needsRecheck ? AutoStartUtils.hasAutoStartPermission(App.getAppContext()) : settingsOpened;
        // Logs the auto-start state when needsRecheck is set, otherwise whether SettingsOpener
        // reports the setting enabled.
        EventLogger.getInstance().addParam(autoStarted ? StringDecoder.decode("", "") : StringDecoder.decode("", "")).send();
    }

    private final ActivityResultCallback<ActivityResult> settingsCallback = (result) -> onSettingsResult(result);

    /**
     * Runs when the user returns from the screen opened through settingsLauncher. The flag clear
     * and its report run one second later with the application context, while navigateToHome
     * finishes the activity at once.
     */
    private void onSettingsResult(ActivityResult result) {
        if (!isFragmentActive()) {
            return;
        }
        MainHandler.postDelayed(() -> clearLaunchFlag(), 1000);
        navigateToHome();
    }

    private void onCheckChanged(CompoundButton button, boolean checked) {
        // Once the progress has finished, an accepted agreement can no longer be unchecked
        if (animationFinished && checkedState) {
            // Setting it back re-enters this listener with checked true, which takes this branch
            // and stops, because setChecked fires only on a real change.
            binding.checkBox.setChecked(checkedState);
            return;
        }
        // Before the progress ends, each toggle is stored and logged; checking the box after the
        // end proceeds at once through updateAgreement.
        checkedState = checked;
        updateAgreement(true, checked);
    }

    /**
     * Reads the earlier acceptance before setting it, logs only a first acceptance, and passes the
     * earlier value to both callbacks so they log only new consent.
     */
    private void requestPrivacyConsent() {
        boolean wasAccepted = PrivacyState.isAccepted();
        PrivacyState.setAccepted(true);
        if (!wasAccepted) {
            AnalyticsLogger.logEventWithValues(StringDecoder.decode("", ""), null, 2);
        }
        ConsentFlow.handle(
                requireActivity(),
                new PermissionDoneRunnable(this, wasAccepted),
                new PermissionResultFunction(this, wasAccepted)
        );
    }

    private void requestPermissions() {
        if (!isFragmentActive()) {
            return;
        }
        // A launch result arrives in permissionCallback; if all permissions are already held, it
        // goes home without the settings check.
        if (!PermissionUtils.hasPermissions(getActivity(), PermissionUtils.toPermissionList(Permissions.REQUIRED))) {
            permissionLauncher.launch(Permissions.REQUIRED);
            EventLogger.getInstance().addParam(StringDecoder.decode("", "")).send();
        } else {
            navigateToHome();
        }
    }

    /**
     * Public so the consent-flow callbacks can reach it; they pass null, which works because
     * onPermissionsResult never reads the map.
     */
    public final ActivityResultCallback permissionCallback = (callback) -> onPermissionsResult((Map) callback);

    /**
     * Ignores the map and rechecks the required permissions to pick which event to log. A denial
     * still ends at ScanPage or the dialog, through the same settings check as checkAndNavigate.
     */
    private void onPermissionsResult(Map<String, Boolean> permissions) {
        if (!isFragmentActive()) {
            return;
        }
        EventLogger.getInstance().addParam(PermissionUtils.hasPermissions(getActivity(), PermissionUtils.toPermissionList(Permissions.REQUIRED)) ? StringDecoder.decode("", "") : StringDecoder.decode("", "")).send();
        boolean shouldOpenSettings = DisplayUtils.isManufacturerSupported() && DisplayUtils.isRomSupported() && (needsRecheck ? !AutoStartUtils.hasAutoStartPermission(getActivity()) : !SettingsOpener.isEnabled(getActivity()));
        if (!shouldOpenSettings) {
            navigateToHome();
        } else if (android.os.Build.VERSION.SDK_INT >= 34) {
            if (!AppPolicy.isAllowed(getActivity())) {
                showPermissionDialog();
                return;
            }
            navigateToHome();
        } else {
            navigateToHome();
        }
    }

    private void clearLaunchFlag() {
        boolean settingsOpened = SettingsOpener.isEnabled(App.getAppContext());
        boolean autoStarted = needsRecheck ? AutoStartUtils.hasAutoStartPermission(App.getAppContext()) : settingsOpened;
        // Removing prefKey keeps checkFirstRunFlag from reporting this dialog again on the next
        // launch.
        MMKV.defaultMMKV().remove(prefKey);
        EventLogger.getInstance().addParam(autoStarted ? StringDecoder.decode("", "") : StringDecoder.decode("", "")).send();
    }

    /**
     * Posted 50 ms after view creation, so both links are laid out and report line counts and
     * widths.
     */
    private void adjustLinkWidths() {
        if (!isFragmentActive()) {
            return;
        }
        adjustTextWidth(binding.privacyPolicy);
        adjustTextWidth(binding.termsOfService);
    }

    private void updateProgress(ValueAnimator animation) {
        if (!isFragmentActive()) {
            return;
        }
        // The animator runs from 0 to 1000, the bar's max, so the value is applied unchanged.
        int value = (int) animation.getAnimatedValue();
        binding.progressBar.setProgress(value);
    }

    /**
     * Positive action of the permission dialog. A false return from the opener means no settings
     * screen was launched, so the user goes home. Otherwise stats are reported, a guide scheduled
     * and a job started, and onSettingsResult handles the return.
     */
    private void onPermissionGranted() {
        if (!isFragmentActive()) {
            return;
        }
        EventLogger.getInstance().addParam(StringDecoder.decode("", "")).send();
        if (needsRecheck) {
            if (!AutoStartUtils.openAutoStartSettings(getActivity(), settingsLauncher)) {
                navigateToHome();
            } else {
                StatsReporter.reportStats();
                PermissionGuideActivity.scheduleGuide(getActivity(), null);
                launchCoroutine();
            }
        } else if (!SettingsOpener.launchSettings(getActivity(), settingsLauncher)) {
            navigateToHome();
        } else {
            StatsReporter.reportStats();
            PermissionGuideActivity.scheduleGuide(getActivity(), null);
            launchCoroutine();
        }
    }

    /**
     * Negative action of the permission dialog: logs, then goes home without opening settings.
     */
    private void onSettingsDenied() {
        if (!isFragmentActive()) {
            return;
        }
        EventLogger.getInstance().addParam(StringDecoder.decode("", "")).send();
        navigateToHome();
    }

    public void showHand() {
        // Skips when already visible, so repeated calls do not restart the animation.
        if (binding.hand.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.hand.setVisibility(View.VISIBLE);
        binding.hand.startAnimation(handAnimation);
    }

    /**
     * On API 34 and up the config can turn the dialog off when DisplayUtils.isPermissionGranted
     * holds; that case logs and goes home. The dialog is built once and reused, and a showing
     * dialog is not shown again.
     */
    public void showPermissionDialog() {
        if (Build.VERSION.SDK_INT >= 34) {
            AppConfig config = AppConfig.get();
            if (config.disableSplashPermissionDialog && DisplayUtils.isPermissionGranted(requireContext())) {
                LogConfig.logError(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                navigateToHome();
                return;
            }
        }
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(
                    getContext(),
                    () -> {
                        onPermissionGranted();
                    },
                    () -> {
                        onSettingsDenied();
                    }
            );
        }
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
            // Remembered so the result can be reported on the next launch
            MMKV.defaultMMKV().putInt(prefKey, 1);
            EventLogger.getInstance().addParam(StringDecoder.decode("", "")).send();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.privacyPolicy) {
            viewModel.openPrivacyPolicy(getContext());
        } else if (view == binding.termsOfService) {
            viewModel.openTerms(getContext());
        } else if (view == binding.checkBoxLy) {
            // Toggling the box fires checkChangeListener, so a row click follows the same path as
            // tapping the box.
            binding.checkBox.setChecked(!binding.checkBox.isChecked());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFullscreen(false);
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        binding = FragmentSplashAgreementBinding.inflate(inflater);
        binding.privacyPolicy.setOnClickListener(this);
        binding.termsOfService.setOnClickListener(this);
        try {
            binding.privacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.termsOfService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.checkBoxLy.setOnClickListener(this);
        binding.checkBox.setOnCheckedChangeListener(checkChangeListener);
        binding.checkBoxLy.postDelayed(() -> adjustLinkWidths(), 50);
        hideHand();
        handAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.h);
        // Both launchers are registered during view creation, before the fragment starts, as the
        // activity result API requires.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissionCallback);
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), settingsCallback);
        needsRecheck = false;
        // The listener is already attached, so this may run onCheckChanged; the next line syncs
        // tips without logging.
        binding.checkBox.setChecked(checkedState);
        updateAgreement(false, checkedState);
        animationFinished = false;
        // 1000 steps over 5000 ms, so the bar advances 200 units per second.
        binding.progressBar.setMax(1000);
        binding.progressBar.setProgress(0);
        progressAnimator = ValueAnimator.ofInt(0, 1000);
        progressAnimator.setDuration(5000);
        progressAnimator.addUpdateListener(animation -> updateProgress(animation));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // onAnimationEnd also runs when onDestroy cancels the animator, so fragment state
                // is checked before any navigation.
                if (!isFragmentActive()) {
                    return;
                }
                // Rerunning onContinueClicked lets a still-checked box proceed with no tap.
                animationFinished = true;
                onContinueClicked();
            }
        });
        progressAnimator.start();
        EventLogger.getInstance().addParam(StringDecoder.decode("", "")).send();
        EventLogger.getInstance().addParam(StringDecoder.decode("", "")).createAction(android.os.Build.BRAND).send();
        checkFirstRunFlag();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            hideHand();
            // Cancelled before its listeners are removed; dialogs are dismissed inside the catch
            // and the job is cancelled last.
            if (progressAnimator != null) {
                progressAnimator.cancel();
                progressAnimator.removeAllUpdateListeners();
                progressAnimator.removeAllListeners();
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
            coroutineJob = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused here and resumed in onResume, so the five seconds count only while the fragment
        // is resumed.
        if (progressAnimator != null) {
            progressAnimator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (progressAnimator != null && progressAnimator.isPaused()) {
            progressAnimator.resume();
        }
    }

    // Narrows the link's percent width so that it fits its measured text.
    public void adjustTextWidth(AppCompatTextView textView) {
        try {
            int lines = textView.getLineCount();
            String text = textView.getText().toString();
            // Width of the first character; 1.5 times it serves as padding below.
            float textWidth = textView.getPaint().measureText(text, 0, 1);
            float newWidth;
            if (lines == 1) {
                newWidth = textView.getPaint().measureText(text, 0, text.length());
            } else if (!text.contains(" ")) {
                Rect rect = new Rect();
                textView.getPaint().getTextBounds(text, 0, text.length(), rect);
                newWidth = Math.min(textWidth * 1.5f + rect.width(), textView.getWidth());
            } else {
                // When each word has its own line, the widest prefix as long as a word is kept.
                // Otherwise prefixes grow word by word (plus one for the space, clamped to the
                // text length), keeping the widest that fits the view.
                String[] words = text.split(" ");
                float maxWidth = textView.getPaint().measureText(text, 0, words[0].length());
                if (words.length == lines) {
                    for (String word : words) {
                        float wordWidth = textView.getPaint().measureText(text, 0, word.length());
                        if (wordWidth > maxWidth) {
                            maxWidth = wordWidth;
                        }
                    }
                } else {
                    int charCount = 0;
                    for (String word : words) {
                        charCount += word.length() + 1;
                        if (charCount > text.length()) {
                            charCount = text.length();
                        }
                        float wordWidth = textView.getPaint().measureText(text, 0, charCount);
                        if (wordWidth > textView.getWidth()) {
                            continue;
                        }
                        if (wordWidth > maxWidth) {
                            maxWidth = wordWidth;
                        }
                    }
                }
                if (maxWidth >= textView.getWidth()) {
                    newWidth = textView.getWidth();
                } else {
                    newWidth = maxWidth + textWidth * 1.5f;
                }
            }
            // A non-positive width leaves the layout params untouched.
            if (newWidth <= 0) {
                return;
            }
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
            // Scales the percent by new over current width: 400 px at percent 0.5 with newWidth
            // 300 gives 300 / 400 × 0.5 = 0.375.
            layoutParams.matchConstraintPercentWidth = (newWidth / (1.0F * textView.getWidth())) * layoutParams.matchConstraintPercentWidth;
            textView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reports the settings result once if the permission dialog was shown during the last launch.
    private void checkFirstRunFlag() {
        // Removes the key before the delayed report so it fires once per shown dialog; the report
        // runs 100 ms later on the main handler.
        if (MMKV.defaultMMKV().getInt(prefKey, 0) == 1) {
            MMKV.defaultMMKV().remove(prefKey);
            MainHandler.postDelayed(() -> checkAgreementStatus(), 100);
        }
    }
}
