package com.android.systemui.monet;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the system UI's Monet tonal palette: one hue and saturation in the 12 shades 10, 50, 100, 200 ... 1000,
 * from nearly white to black.
 */
public final class TonalPalette {
    static final int[] SHADES = {10, 50, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000};

    private final List<Integer> allShades = new ArrayList<>();

    TonalPalette(float hue, float saturation) {
        for (int shade : SHADES) {
            allShades.add(hsl(hue, saturation, 1f - shade / 1000f));
        }
    }

    public List<Integer> getAllShades() {
        return allShades;
    }

    private static int hsl(float h, float s, float l) {
        float c = (1f - Math.abs(2f * l - 1f)) * s;
        float x = c * (1f - Math.abs((h / 60f) % 2f - 1f));
        float m = l - c / 2f;
        float r = 0, g = 0, b = 0;
        if (h < 60) { r = c; g = x; } else if (h < 120) { r = x; g = c; } else if (h < 180) { g = c; b = x; }
        else if (h < 240) { g = x; b = c; } else if (h < 300) { r = x; b = c; } else { r = c; b = x; }
        return Color.rgb(Math.round((r + m) * 255), Math.round((g + m) * 255), Math.round((b + m) * 255));
    }
}
