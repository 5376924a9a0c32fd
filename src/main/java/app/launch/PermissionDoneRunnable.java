/*
 * Runs once the consent flow finishes. It passes null to the fragment's permission callback, which
 * rechecks permissions itself. It then logs an event with values 2 and 2, but only if consent had
 * not been accepted before.
 */
package app.launch;

import unnamed.StringDecoder;
import unnamed.AnalyticsLogger;

public final class PermissionDoneRunnable implements Runnable {
    private final SplashAgreementFragment fragment;
    private final boolean accepted;

    public PermissionDoneRunnable(final SplashAgreementFragment fragment, final boolean accepted) {
        this.fragment = fragment;
        this.accepted = accepted;
    }

    @Override
    public final void run() {
        this.fragment.permissionCallback.onActivityResult((Object) null);
        if (!this.accepted) {
            AnalyticsLogger.logEventWithValues(StringDecoder.decode("", ""), (Integer) 2, (Integer) 2);
        }
    }
}
