/*
 * An AdConfig2 whose only dynamic part is isEnabled; its ratio bounds, extras and label are built
 * the same way as in FallbackConfig.
 */
package com.sdk.user.model;

import com.sdk.user.model.internal.label.data.UserDataCenter;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class UserDataConfig implements AdConfig2 {

    @Override
    public double getMaxRatio() {
        return -1.0;
    }

    @NotNull
    @Override
    public Map<String, String> getExtras() {
        return MapsKt.emptyMap();
    }

    @Override
    public boolean isEnabled() {
        // Enabled only while UserDataCenter holds a device id with at least one non-whitespace
        // character; an empty or blank id disables it, and the check runs anew on each call.
        return !StringsKt.isBlank(UserDataCenter.INSTANCE.getDeviceId());
    }

    @Override
    public double getMinRatio() {
        return -1.0;
    }

    @NotNull
    @Override
    public String getLabel() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
