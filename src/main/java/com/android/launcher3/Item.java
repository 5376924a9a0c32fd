package com.android.launcher3;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public abstract class Item {
    /** Key used for storing and retrieving the value */
    @NotNull
    public abstract String getSharedPrefKey();

    /** Whether this preference is allowed to be backed up */
    public abstract boolean isBackedUp();

    @NotNull
    public final String getSharedPrefFile() {
        // Changing isBackedUp moves the key to the other file. Values already stored in the old
        // file are then no longer read.
        return isBackedUp() ? "com.android.launcher3.prefs" : "com.android.launcher3.device.prefs";
    }

    /** Type of the preference */
    @NotNull
    public abstract Class<?> getType();

    /** Whether the item is read/written during the boot up */
    public abstract boolean isBootAware();

    /** Pairs this item with the given value. */
    @NotNull
    public final <T> Pair<Item, T> to(T o) {
        // The value's type is not checked against getType().
        return new Pair<>(this, o);
    }
}
