/*
 * An AdConfig2 that is always enabled, returns -1.0 for both ratio bounds and an empty extras map,
 * and builds its label through StringDecoder.
 */
package com.sdk.user.model;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class FallbackConfig implements AdConfig2 {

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
        return true;
    }

    @Override
    public double getMinRatio() {
        return -1.0;
    }

    @NotNull
    @Override
    public String getLabel() {
        // A new decode call runs on each request.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
