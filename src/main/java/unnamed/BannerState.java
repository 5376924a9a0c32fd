/*
 * Five banner states, each with a lowercase name for use as a string.
 */
package unnamed;

import java.util.Locale;

public enum BannerState {

    LOADING,

    DEFAULT,

    RESIZED,

    EXPANDED,

    HIDDEN;

    BannerState() {
    }

    /**
     * Builds a new array on every call, in declaration order, so a caller can modify it without
     * affecting others.
     */
    public static BannerState[] allStates() {
        return new BannerState[]{LOADING, DEFAULT, RESIZED, EXPANDED, HIDDEN};
    }

    public String getName() {
        // Locale.US keeps the lowercasing the same on any device locale, e.g. EXPANDED gives
        // "expanded".
        return toString().toLowerCase(Locale.US);
    }

}
