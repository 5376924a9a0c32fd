/*
 * Holds static launcher preference state: a boot-aware startup data switch with a getter and
 * setter, and a package-visible set of ConstantItem entries.
 */
package com.android.launcher3;

import androidx.annotation.VisibleForTesting;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class LauncherPrefsKt {
    @VisibleForTesting
    private static boolean isBootAwareStartupDataEnabled = false;

    /**
     * LinkedHashSet keeps insertion order and ignores duplicate items.
     */
    @NotNull
    static final Set<ConstantItem<?>> BOOT_AWARE_ITEMS = new LinkedHashSet<>();

    public static final boolean isBootAwareStartupDataEnabled() {
        return isBootAwareStartupDataEnabled;
    }

    public static final void setBootAwareStartupDataEnabled(boolean enabled) {
        isBootAwareStartupDataEnabled = enabled;
    }
}
