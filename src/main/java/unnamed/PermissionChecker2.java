/*
 * Runs an ordered chain of checks on a Context and stops at the first one that fails. Each failure
 * reports an event with type 0 and a result code for the failed check: 0 when not in portrait, 1
 * when not premium, 2 for a large screen with no pending purchase, 3 when the display is
 * unsupported, and 4 for the policy and feature checks on SDK levels above 33. Only when every
 * check passes does it report a type 1 event and call CleanNotificationHelper.notifyBeFlow.
 * Logging in each branch runs only when LogConfig.isEnabled returns true.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

public abstract class PermissionChecker2 {

    /**
     * Checks the conditions in turn, logs and reports the first one that fails, and otherwise
     * reports success and hands on to the notification helper.
     * @param context The context.
     */
    public static void checkPermissions(Context context) {
        // Any orientation other than portrait, including landscape and undefined, fails the first
        // check, which reports result 0 without logging.
        final boolean isPortraitOrientation = context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT;

        if (!isPortraitOrientation) {
            EventLogger.getInstance().event(StringDecoder.decode("", ""))
                .withType(0)
                .withResult(0)
                .report();
            return;
        }

        if (!BillingManager.getInstance().isPremium()) {
            if (LogConfig.isEnabled()) {
                LogConfig.log(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            }
            EventLogger.getInstance().event(StringDecoder.decode("", ""))
                .withType(0)
                .withResult(1)
                .report();
            return;
        }


        // Fails only when no purchase is pending and the screen is large; a pending purchase lets
        // a large screen through to the next check.
        if (!BillingManager.getInstance().isPurchasePending() && DisplayUtils.isLargeScreen(context)) {
            if (LogConfig.isEnabled()) {
                LogConfig.log(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            }
            EventLogger.getInstance().event(StringDecoder.decode("", ""))
                .withType(0)
                .withResult(2)
                .report();
            return;
        }

        if (!DisplayUtils.isSupported()) {
            if (LogConfig.isEnabled()) {
                LogConfig.log(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            }
            EventLogger.getInstance().event(StringDecoder.decode("", ""))
                .withType(0)
                .withResult(3)
                .report();
            return;
        }

        // Both values are read on every path that reaches here, though only SDK levels above 33
        // use them.
        boolean isLegacy = DisplayUtils.isLegacyDevice();
        boolean settingAvailable = SettingsOpener.isEnabled(context);
        // Above 33 means API 34 or newer; older devices skip the policy checks and go straight to
        // success. When AppPolicy allows the context, no further check applies either.
        if (Build.VERSION.SDK_INT > 33) {
            boolean allowed = AppPolicy.isAllowed(context);
            if (!allowed) {
                // Legacy devices fail only if the feature is on, the context is not blocked and
                // the setting is unavailable. Other devices ignore settingAvailable. Both failures
                // report result 4.
                if (isLegacy) {
                    if (DisplayUtils.isFeatureOn() && !DisplayUtils.isBlocked(context) && !settingAvailable) {

                        if (LogConfig.isEnabled()) {
                            LogConfig.log(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                        }
                        EventLogger.getInstance().event(StringDecoder.decode("", ""))
                            .withType(0)
                            .withResult(4)
                            .report();
                        return;
                    }
                } else if (DisplayUtils.isFeatureOn() && !DisplayUtils.isBlocked(context)) {
                    if (LogConfig.isEnabled()) {
                        LogConfig.log(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    }
                    EventLogger.getInstance().event(StringDecoder.decode("", ""))
                        .withType(0)
                        .withResult(4)
                        .report();
                    return;
                }
            }
        }

        // Reaching here means every check that applied has passed; the success event carries type
        // 1 and sets no result code.
        if (LogConfig.isEnabled()) {
            LogConfig.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }

        EventLogger.getInstance().event(StringDecoder.decode("", ""))
            .withType(1)
            .report();

        CleanNotificationHelper.notifyBeFlow(context);

    }

}
