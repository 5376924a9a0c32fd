/*
 * Builds an Android Shader whose form depends on whether the small size is requested.
 */
package unnamed;

import android.graphics.Shader;

public interface ShaderProvider {
    Shader createShader(boolean isSmallSize);
}
