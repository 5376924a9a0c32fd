package com.sdk.user.model;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public interface AdConfig2 {
    boolean isEnabled();
    double getMaxRatio();
    double getMinRatio();

    @NotNull
    String getLabel();

    @NotNull
    Map<String, String> getExtras();

    public final class ConfigDefaults {
        public static double defaultMaxRatio(@NotNull AdConfig2 $this) {
            return -1.0;
        }
        public static double defaultMinRatio(@NotNull AdConfig2 $this) {
            return -1.0;
        }
        @NotNull public static Map<String, String> defaultExtras(@NotNull AdConfig2 $this) { return MapsKt.emptyMap(); }
    }
}
