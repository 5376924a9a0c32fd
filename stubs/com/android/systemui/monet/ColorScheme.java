package com.android.systemui.monet;

import android.graphics.Color;

/**
 * Stand-in for the system UI's Monet colour scheme (not served by any registry): five tonal palettes made from a seed
 * colour's hue and saturation, their colourfulness set by the style; the third accent turns the hue by 60 degrees.
 */
public final class ColorScheme {
    private final TonalPalette accent1;
    private final TonalPalette accent2;
    private final TonalPalette accent3;
    private final TonalPalette neutral1;
    private final TonalPalette neutral2;

    public ColorScheme(int seed, Style style) {
        float[] hsv = new float[3];
        Color.colorToHSV(seed, hsv);
        float hue = hsv[0];
        float saturation = hsv[1];
        accent1 = new TonalPalette(hue, saturation * style.accent1);
        accent2 = new TonalPalette(hue, saturation * style.accent2);
        accent3 = new TonalPalette((hue + 60f) % 360f, saturation * style.accent3);
        neutral1 = new TonalPalette(hue, saturation * style.neutral1);
        neutral2 = new TonalPalette(hue, saturation * style.neutral2);
    }

    public TonalPalette getAccent1() { return accent1; }
    public TonalPalette getAccent2() { return accent2; }
    public TonalPalette getAccent3() { return accent3; }
    public TonalPalette getNeutral1() { return neutral1; }
    public TonalPalette getNeutral2() { return neutral2; }
}
