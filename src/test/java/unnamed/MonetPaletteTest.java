package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;

import com.android.systemui.monet.Style;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonetPaletteTest {

    @Test
    public void palettesFollowTheSeedColour() {
        MonetPalette red = new MonetPalette(Color.RED, Style.VIBRANT);
        MonetPalette blue = new MonetPalette(Color.BLUE, Style.VIBRANT);
        int red500 = red.getAccent1().get(500).getArgb();
        int blue500 = blue.getAccent1().get(500).getArgb();
        assertNotEquals(red500, blue500);
        assertEquals(0f, hue(red500), 1f);
        assertEquals(240f, hue(blue500), 1f);
        // Tone 0 is white, and tones grow darker towards 1000.
        assertEquals(Color.WHITE, red.getNeutral1().get(0).getArgb());
        assertEquals(Color.BLACK, red.getAccent2().get(1000).getArgb());
    }

    private static float hue(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[0];
    }
}
