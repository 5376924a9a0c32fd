/*
 * Handles the consent flow's boolean result. It passes null to the fragment's permission callback,
 * which rechecks permissions and decides navigation. Only if consent had not been accepted before,
 * it logs one event whose first value is 1 when granted and 2 otherwise.
 */
package app.launch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.StringDecoder;
import unnamed.AnalyticsLogger;

public final class PermissionResultFunction implements Function1<Boolean, Unit> {
    private final SplashAgreementFragment fragment;
    private final boolean accepted;

    public PermissionResultFunction(final SplashAgreementFragment fragment, final boolean accepted) {
        this.fragment = fragment;
        this.accepted = accepted;
    }

    @Override
    public final Unit invoke(Boolean granted) {
        this.fragment.permissionCallback.onActivityResult((Object) null);
        if (!this.accepted) {
            if (granted) {
                AnalyticsLogger.logEventWithValues(StringDecoder.decode("", ""), (Integer) 1, (Integer) 2);
            } else {
                AnalyticsLogger.logEventWithValues(StringDecoder.decode("", ""), (Integer) 2, (Integer) 2);
            }
        }

        return null;
    }
}
