/*
 * Hosts the app's bottom-navigation screen and routes launch intents to feature screens. onCreate
 * inflates the binding, registers the multiple-permission launcher and selects the home tab. It
 * then passes the launch intent to handleIntent, which reads an integer action type and starts a
 * target screen, switches tab, or parks the intent in pendingIntent while a permission request
 * runs; onPermissionResult replays or drops it. onNavigationItemSelected lazily adds the three tab
 * fragments to one container and hides all but the selected one. Gaining window focus posts a
 * delayed first-launch check, and onResume repeats the intent-extra tracking and logs a state
 * code.
 */
package app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseFragment;
import app.base.PermissionRequestActivity;

import app.boost.BoostActivity;

import home.HomeFragment;

import app.largefile.LargeFileHostFragment;

import app.notify.ForegroundCleanService;

import app.scan.JunkScanHostFragment;

import com.google.android.material.navigation.NavigationBarView;
import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.ActivityMainBinding;
import com.beltalor.master.launcher.me.MeFragment;
import com.beltalor.master.launcher.more.MoreFragment;
import com.tencent.mmkv.MMKV;

import feature.FeatureActivity;

import java.util.Map;
import java.util.Objects;

import cpu.CpuActivity;

import battery.BatteryActivity;

import secondary.SecondaryActivity;

import unnamed.AdPreferences;
import unnamed.Analytics;
import unnamed.BackNavigator;
import unnamed.ConsentAdManager;
import unnamed.ConsentManager;
import unnamed.DisplayUtils;
import unnamed.EventBuilder;
import unnamed.EventLogger;
import unnamed.ForceDestroyTrigger;
import unnamed.IntentExtras;
import unnamed.LaunchSourceTracker;
import unnamed.PermissionUtils;
import unnamed.RemoteSettings;
import unnamed.Permissions;
import unnamed.SettingsOpener;
import unnamed.StringDecoder;
import unnamed.UsageTracker;

import wallpaper.WallpaperHelper;
import unnamed.WindowHelper;

/**
 * Implements OnItemSelectedListener so the bottom navigation view reports tab taps to
 * onNavigationItemSelected; onPermissionResult is the hook inherited from
 * PermissionRequestActivity.
 */
public class MainActivity extends PermissionRequestActivity implements NavigationBarView.OnItemSelectedListener {

    /**
     * Extra keys shared with the screens started from handleIntent: EXTRA_ACTION_TYPE selects the
     * route, and EXTRA_SOURCE and EXTRA_VALUE are put on the target intent.
     */
    public static final String EXTRA_ACTION_TYPE = StringDecoder.decode("", "");
    public static final String EXTRA_FLAG = StringDecoder.decode("", "");
    public static final String EXTRA_SOURCE = StringDecoder.decode("", "");
    public static final String EXTRA_RESERVED = StringDecoder.decode("", "");
    public static final String EXTRA_VALUE = StringDecoder.decode("", "");

    public ActivityMainBinding binding;
    /**
     * The route fields below are overwritten by every handleIntent call; an actionType of 0 means
     * there is no route.
     */
    public int actionType;
    public String sourceTag;
    public String eventName;
    public String eventParam;
    /**
     * Intent held back while an access permission request is pending. onPermissionResult replays
     * or clears it, and each handleIntent call resets it first.
     */
    public Intent pendingIntent;

    public HomeFragment homeFragment;
    public MeFragment meFragment;
    public MoreFragment moreFragment;
    public FragmentManager fragmentManager;
    /**
     * Fragment currently shown; onNavigationItemSelected compares against it so the tab-change
     * event is sent only when the selection really changes.
     */
    public Fragment currentFragment;
    /**
     * Main-thread handler that only posts the delayed first-launch check; onDestroy clears its
     * callbacks.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Logs an analytics event when the current intent carries a particular boolean extra set to
     * true; onCreate and onNewIntent both call it.
     */
    private void handleLaunchExtra() {
        if (getIntent().getBooleanExtra(StringDecoder.decode("", ""), false)) {
            Analytics.log(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onPermissionResult(boolean result) {
        super.onPermissionResult(result);
        // On grant, the deferred intent goes back through handleIntent for routing. On denial it
        // is discarded so a later grant cannot replay it.
        if (result) {
            if (Objects.nonNull(pendingIntent)) {
                handleIntent(pendingIntent);
            }
        } else {
            pendingIntent = null;
        }
    }

    /**
     * Returning true consumes the long press, so the navigation items' default long-click
     * behaviour does not run.
     */
    public static boolean acceptLongClick(View v) {
        return true;
    }

    /**
     * Treats the navigation view's first child as holding one item view per menu item, in menu
     * order, and attaches the consuming long-click listener to the view found by each item's menu
     * id.
     */
    public final void setLongClickListeners() {
        // Any failure in the view lookup, such as an unexpected child structure or a missing item
        // view, is swallowed so the screen still starts, just without the listeners.
        try {
            ViewGroup bottomNavMenuView = (ViewGroup) binding.navView.getChildAt(0);
            Menu navMenu = binding.navView.getMenu();
            for (int i = 0; i < navMenu.size(); i++) {
                MenuItem menuItem = navMenu.getItem(i);
                View menuView = bottomNavMenuView.getChildAt(i);
                View menuIconView = menuView.findViewById(menuItem.getItemId());
                menuIconView.setOnLongClickListener(MainActivity::acceptLongClick);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Posted from onWindowFocusChanged with a 10 ms delay and removed when focus is lost, so
     * checkFirstLaunch runs only after the window has kept focus briefly.
     */
    public Runnable pendingCheckTask = () -> checkFirstLaunch();

    public final void onFirstLaunchDone() {
    }

    /**
     * Returns true when the intent was acted on, meaning a target screen was started or a
     * permission request was launched for it. Actions 0, 3 and 6 return false because they build
     * no target intent. Example: action 2 with value 5 starts BoostActivity carrying EXTRA_VALUE 5
     * plus all incoming extras, and returns true.
     */
    public final boolean handleIntent(@NonNull Intent intent) {
        // Cleared first so an earlier deferred intent is not replayed once this one has been
        // handled.
        pendingIntent = null;
        Intent targetIntent = null;
        actionType = intent.getIntExtra(EXTRA_ACTION_TYPE, 0);
        sourceTag = intent.getStringExtra(EXTRA_SOURCE);
        eventName = intent.getStringExtra(StringDecoder.decode("", ""));
        eventParam = intent.getStringExtra(StringDecoder.decode("", ""));
        int value = intent.getIntExtra(EXTRA_VALUE, 0);
        // 0 is the default when the extra is absent, so an ordinary launch returns here before any
        // event is logged.
        if (actionType == 0) {
            return false;
        }
        switch (actionType) {
            case 1:
                // Actions 1 and 7 need access first. The intent is stored, a request is started
                // and true is returned, which makes onCreate skip its own permission prompt.
                if (!PermissionUtils.hasAccess(this)) {
                    pendingIntent = intent;
                    requestPermissionsOrRun(2, null, true);
                    return true;
                }
                targetIntent = new Intent(this, JunkScanHostFragment.class);
                targetIntent.putExtra(EXTRA_VALUE, value);
                break;
            case 2:
                targetIntent = new Intent(this, BoostActivity.class);
                targetIntent.putExtra(EXTRA_VALUE, value);
                break;
            case 3:
                break;
            case 4:
                targetIntent = new Intent(this, CpuActivity.class);
                break;
            case 5:
                targetIntent = new Intent(this, BatteryActivity.class);
                break;
            case 6:
                // Action 6 only selects this tab id, which runs onNavigationItemSelected; no
                // screen is started.
                binding.navView.setSelectedItemId(R.id.F2);
                break;
            case 7:
                if (!PermissionUtils.hasAccess(this)) {
                    pendingIntent = intent;
                    requestPermissionsOrRun(2, null, true);
                    return true;
                }
                targetIntent = new Intent(this, LargeFileHostFragment.class);
                break;
            case 8:
                targetIntent = new Intent(this, FeatureActivity.class);
                targetIntent.putExtra(EXTRA_SOURCE, sourceTag);
                break;
            case 9:
                targetIntent = new Intent(this, SecondaryActivity.class);
                break;
        }
        // The optional event name and parameter come from the same intent and are logged for any
        // nonzero action type that reaches this point, including routes that start nothing.
        if (!TextUtils.isEmpty(eventName)) {
            EventLogger.getInstance().event(eventName).withParam(eventParam).send();
        }
        if (Objects.nonNull(targetIntent)) {
            // Incoming extras are copied after the explicit puts, so the target also receives the
            // action type and every other key, and any key that matches takes the incoming value.
            targetIntent.putExtras(intent);
            startActivity(targetIntent);
            return true;
        }
        return false;
    }

    // Runs the one-time first-launch steps once the window has focus.
    public final void checkFirstLaunch() {
        // With the remote setting on, the first run only sets the first flag and opens the
        // wallpaper helper; a later run sets the second flag and calls onFirstLaunchDone once.
        // With it off, the first flag is set directly and the second step happens on the same run.
        if (RemoteSettings.getInstance().isEnabled()) {
            boolean granted = MMKV.mmkvWithID(StringDecoder.decode("", "")).getBoolean(StringDecoder.decode("", ""), false);
            if (!granted) {
                MMKV.mmkvWithID(StringDecoder.decode("", "")).putBoolean(StringDecoder.decode("", ""), true);
                WallpaperHelper.open(this, StringDecoder.decode("", ""));
            } else {
                boolean done = MMKV.mmkvWithID(StringDecoder.decode("", "")).getBoolean(StringDecoder.decode("", ""), false);
                if (!done) {
                    MMKV.mmkvWithID(StringDecoder.decode("", "")).putBoolean(StringDecoder.decode("", ""), true);
                    onFirstLaunchDone();
                }
            }
        } else {
            MMKV.mmkvWithID(StringDecoder.decode("", "")).putBoolean(StringDecoder.decode("", ""), true);
            boolean done = MMKV.mmkvWithID(StringDecoder.decode("", "")).getBoolean(StringDecoder.decode("", ""), false);
            if (!done) {
                MMKV.mmkvWithID(StringDecoder.decode("", "")).putBoolean(StringDecoder.decode("", ""), true);
                onFirstLaunchDone();
            }
        }
    }

    /**
     * Callback for permissionLauncher2. It returns early once the host is finishing. Otherwise it
     * rechecks the filtered required set itself rather than reading the result map, then logs one
     * of two events with code 2.
     */
    public final void onPermissionsResult2(Map<String, Boolean> result) {
        if (isHostFinishing()) {
            return;
        }
        boolean allGranted = PermissionUtils.areGranted(this, PermissionUtils.filterPermissions(Permissions.REQUIRED));
        if (allGranted) {
            EventLogger.getInstance().event(StringDecoder.decode("", "")).withCode(2).send();
        } else {
            EventLogger.getInstance().event(StringDecoder.decode("", "")).withCode(2).send();
        }
    }

    /**
     * Turns usage tracking on if it is not already on.
     */
    public final void initConsent() {
        if (!UsageTracker.isEnabled()) {
            UsageTracker.setEnabled(true);
        }
    }

    /**
     * Created at field initialisation so it already exists when onCreate registers the launcher
     * with it.
     */
    public final ActivityResultCallback permissionCallback = (ActivityResultCallback<Map<String, Boolean>>) this::onPermissionsResult2;

    public ActivityResultLauncher permissionLauncher2;

    public final boolean isDisplayEnabled() {
        return DisplayUtils.isEnabled(this);
    }

    /**
     * The force-destroy dispatch runs after the activity has been marked as finishing.
     */
    @Override
    public void finish() {
        super.finish();
        ForceDestroyTrigger.INSTANCE.dispatchForceDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the intent carries a particular boolean extra, back navigates to a named
        // destination instead of finishing. Otherwise finish runs, which also triggers the
        // force-destroy dispatch.
        if (getIntent().getBooleanExtra(StringDecoder.decode("", ""), false)) {
            BackNavigator.INSTANCE.navigate(StringDecoder.decode("", ""));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        handleLaunchExtra();
        IntentExtras.apply(getIntent(), 2);
        IntentExtras.consume(getIntent());
        LaunchSourceTracker.track(this, 2);
        LaunchSourceTracker.trackIntent(getIntent());
        WindowHelper.init(this);
        ConsentManager.INSTANCE.load();
        // Registered inside onCreate because the Activity Result API requires registration before
        // the activity is started.
        permissionLauncher2 = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), permissionCallback);
        binding.navView.setOnItemSelectedListener(this);
        fragmentManager = getSupportFragmentManager();
        // Selecting the home id runs onNavigationItemSelected, which creates and adds the home
        // fragment, so fragmentManager must already be assigned.
        binding.navView.setSelectedItemId(R.id.E2);
        // A true result suppresses the initial permission prompt below, since the intent was
        // routed or has already started its own request.
        boolean isExternalIntent = handleIntent(getIntent());
        boolean isSuperApp = isDisplayEnabled();
        initConsent();
        ForegroundCleanService.startServiceWhenIdle(this);
        // The prompt is launched only when the display check is off, no route handled the intent,
        // some filtered required permission is missing and the settings redirect is not indicated.
        // Example: a plain launch with one permission denied and no redirect shows the system
        // prompt and logs an event with code 2.
        if (!isSuperApp && !isExternalIntent) {
            String[] permissions = Permissions.REQUIRED;
            if (!PermissionUtils.areGranted(this, PermissionUtils.filterPermissions(permissions))) {
                if (!PermissionUtils.shouldOpenSettings(this, PermissionUtils.filterPermissions(permissions))) {
                    permissionLauncher2.launch(permissions);
                    EventLogger.getInstance().event(StringDecoder.decode("", "")).withCode(2).send();
                }
            }
        }
        setLongClickListeners();
    }

    @Override
    public void onDestroy() {
        // Pending first-launch checks are dropped before teardown so checkFirstLaunch cannot run
        // on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        AdPreferences.INSTANCE.release();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // An unknown item id leaves selectedFragment null. Nothing is then committed and false is
        // returned, so the previous selection stays.
        boolean handled = false;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Tab-change event whose code is set per tab (5 home, 6 more, 7 me). It is sent only when
        // the shown fragment changes, while each tab's own event below is sent on every selection.
        EventBuilder builder = EventLogger.getInstance().event(StringDecoder.decode("", ""));
        BaseFragment selectedFragment = null;
        int itemId = item.getItemId();
        if (itemId == R.id.E2) {
            // Each fragment is created and added only on its first selection and afterwards just
            // shown or hidden, so a tab keeps its state between switches.
            if (Objects.isNull(homeFragment)) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.fragment_container, homeFragment);
            }
            selectedFragment = homeFragment;
            builder.withCode(5);
            EventLogger.getInstance().event(StringDecoder.decode("", "")).send();
        } else if (itemId == R.id.G2) {
            if (Objects.isNull(moreFragment)) {
                moreFragment = new MoreFragment();
                transaction.add(R.id.fragment_container, moreFragment);
            }
            selectedFragment = moreFragment;
            builder.withCode(6);
            EventLogger.getInstance().event(StringDecoder.decode("", "")).send();
        } else if (itemId == R.id.F2) {
            if (Objects.isNull(meFragment)) {
                meFragment = new MeFragment();
                transaction.add(R.id.fragment_container, meFragment);
            }
            selectedFragment = meFragment;
            builder.withCode(7);
            EventLogger.getInstance().event(StringDecoder.decode("", "")).send();
        }
        // Every existing fragment other than the selected one is hidden, leaving exactly one
        // visible in the shared container.
        if (Objects.nonNull(homeFragment) && homeFragment != selectedFragment) {
            transaction.hide(homeFragment);
        }
        if (Objects.nonNull(moreFragment) && moreFragment != selectedFragment) {
            transaction.hide(moreFragment);
        }
        if (Objects.nonNull(meFragment) && meFragment != selectedFragment) {
            transaction.hide(meFragment);
        }
        if (Objects.nonNull(selectedFragment)) {
            // commitAllowingStateLoss lets a tab switch, such as one triggered from handleIntent,
            // commit even after instance state has been saved.
            transaction.show(selectedFragment).commitAllowingStateLoss();
            if (currentFragment != selectedFragment) {
                currentFragment = selectedFragment;
                builder.send();
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the new intent the one that getIntent later returns in onResume and
        // onBackPressed, and it is set before routing and tracking.
        setIntent(intent);
        handleIntent(intent);
        IntentExtras.apply(getIntent(), 2);
        IntentExtras.consume(getIntent());
        LaunchSourceTracker.track(this, 2);
        LaunchSourceTracker.trackIntent(getIntent());
        handleLaunchExtra();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Display-check result seen at the last resume. It starts false, so the first resume with the
     * check on starts the service.
     */
    public boolean lastPrivacyState;

    @Override
    public void onResume() {
        super.onResume();

        IntentExtras.apply(getIntent(), 2);
        IntentExtras.consume(getIntent());
        LaunchSourceTracker.track(this, 2);
        LaunchSourceTracker.trackIntent(getIntent());
        // Starts the clean service again only when the display check has changed since the last
        // resume.
        if (lastPrivacyState != DisplayUtils.isEnabled(this)) {
            lastPrivacyState = DisplayUtils.isEnabled(this);
            ForegroundCleanService.startServiceWhenIdle(this);
        }
        ConsentAdManager.showConsentDialog(false);
        boolean ignoreBattery = SettingsOpener.isEnabled(this);
        boolean superApp = DisplayUtils.isEnabled(this);
        // Code 3 when both checks are on, 2 when only ignoreBattery is on and 1 when only superApp
        // is on; with both off nothing is logged. Example: ignoreBattery true and superApp false
        // keeps 2.
        int condition = 2;
        if (ignoreBattery && superApp) {
            condition = 3;
        } else if (!ignoreBattery) {
            if (superApp) {
                condition = 1;
            } else {
                condition = -1;
            }
        }
        if (condition != -1) {
            EventLogger.getInstance().event(StringDecoder.decode("", "")).withCode(condition).send();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Each focus gain restarts the 10 ms delay. Because it is always the same Runnable,
            // losing focus before it runs cancels it.
            handler.postDelayed(pendingCheckTask, 10L);
        } else {
            handler.removeCallbacks(pendingCheckTask);
        }
    }
}
