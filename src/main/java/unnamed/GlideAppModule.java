/*
 * Glide library module that leaves the builder's options unchanged and reports manifest module
 * parsing as enabled.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.LibraryGlideModule;

public abstract class GlideAppModule extends LibraryGlideModule {

    public void applyOptions(Context context, GlideBuilder builder) {
    }

    public boolean isManifestParsingEnabled() {
        return true;
    }
}
