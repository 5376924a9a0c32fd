/*
 * Receives back-gesture callbacks; only onBackInvoked must be implemented, the rest default to
 * doing nothing.
 */
package com.android.launcher3;

import androidx.annotation.FloatRange;

public interface OnBackPressedHandler {
    default void onBackStarted() {
    }

    default void onBackProgressed(@FloatRange(from = 0.0d, to = 1.0d) float f) {
    }

    default void onBackCancelled() {
    }

    void onBackInvoked();
}
