package unnamed;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

import com.p6phe.co2d3.App;

/** The home screen's wallpaper-boost entry is offered while the app's own wallpaper is not the one set. */
public class WallpaperBoostManager {
    private static final WallpaperBoostManager INSTANCE = new WallpaperBoostManager();

    public static WallpaperBoostManager getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        Context context = App.getAppContext();
        WallpaperInfo info;
        try {
            info = WallpaperManager.getInstance(context).getWallpaperInfo();
        } catch (LinkageError e) {
            // A host without the wallpaper service's classes (Robolectric's SDK 35) can't tell: offer the entry.
            return true;
        }
        return info == null || !context.getPackageName().equals(info.getPackageName());
    }
}
