package unnamed;

import android.content.Context;

public abstract class GlideAppModule extends GlideModule {

    public void applyOptions(Context context, com.bumptech.glide.b_2 builder) {
    }

    public boolean isManifestParsingEnabled() {
        return true;
    }
}
