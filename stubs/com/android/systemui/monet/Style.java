package com.android.systemui.monet;

/**
 * Stand-in for the system UI's Monet style (not served by any registry): how colourful each palette of a ColorScheme
 * is, as a share of the seed colour's saturation.
 */
public enum Style {
    SPRITZ(0.12f, 0.08f, 0.10f, 0.02f, 0.04f),
    TONAL_SPOT(0.6f, 0.3f, 0.4f, 0.05f, 0.1f),
    VIBRANT(1f, 0.6f, 0.7f, 0.1f, 0.15f),
    EXPRESSIVE(0.8f, 0.5f, 0.9f, 0.12f, 0.2f),
    MONOCHROMATIC(0f, 0f, 0f, 0f, 0f);

    final float accent1;
    final float accent2;
    final float accent3;
    final float neutral1;
    final float neutral2;

    Style(float accent1, float accent2, float accent3, float neutral1, float neutral2) {
        this.accent1 = accent1;
        this.accent2 = accent2;
        this.accent3 = accent3;
        this.neutral1 = neutral1;
        this.neutral2 = neutral2;
    }
}
