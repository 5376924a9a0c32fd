package wallpaper;

import android.content.Context;
import android.content.Intent;

import unnamed.StringDecoder;

/** Opens the wallpaper screen; the source tells which entry opened it. */
public final class WallpaperHelper {
    private WallpaperHelper() {
    }

    public static void open(Context context, String source) {
        Intent intent = new Intent(context, WallpaperShowActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), source);
        context.startActivity(intent);
    }
}
