/*
 * Builds the view for one ad element by switching on the element type in its params. Every branch
 * passes the same application context, assets holder, repository, listeners and ad context. Video
 * elements also get a video renderer, and Mraid elements get a generic renderer plus the MRAID
 * params. createVideoRenderer and createRenderers follow one pattern: try each config through the
 * factory, drop the ones that fail, wrap the rest in a list renderer, or return null when none is
 * usable.
 */
package unnamed

import android.content.Context

class AdElementFactory(
    context: Context,
    private val repository: AdRepository
) {

    /**
     * Every element and renderer built here receives this application-wide context rather than the
     * context the caller passed in.
     */
    private val appContext: Context = context.getApplicationContext()

    fun createAdElement(
        assetsHolder: Any,
        adElementParams: AdElementParams,
        adFormListener: AdFormListener,
        eventCallback: AdEventCallback,
        adContext: AdContext?
    ): AdElementView {
        // The when has no else branch, so it must cover every AdElementType; a new type will not
        // compile until a branch is added here.
        return when (adElementParams.type) {
            AdElementType.Video -> {
                // The renderer argument may be null when the factory is missing, there are no
                // configs, or every config failed.
                VideoAdElement(
                    appContext,
                    assetsHolder,
                    repository,
                    adElementParams,
                    adFormListener,
                    eventCallback,
                    adContext,
                    createVideoRenderer(adElementParams.rendererFactory, adElementParams.rendererConfigs)
                )
            }
            AdElementType.Countdown -> {
                CountdownAdElement(
                    appContext,
                    assetsHolder,
                    repository,
                    adElementParams,
                    adFormListener,
                    eventCallback,
                    adContext,
                )
            }
            AdElementType.Image -> {
                ImageAdElement(
                    appContext,
                    assetsHolder,
                    repository,
                    adElementParams,
                    adFormListener,
                    eventCallback,
                    adContext,
                )
            }
            AdElementType.Mraid -> {
                // Unlike Video, this type gets a generic AdRenderer list, and it is the only
                // branch that receives mraidParams.
                MraidAdElement(
                    appContext,
                    assetsHolder,
                    repository,
                    adElementParams,
                    adFormListener,
                    eventCallback,
                    adContext,
                    createRenderers(adElementParams.rendererFactory, adElementParams.rendererConfigs),
                    adElementParams.mraidParams,
                )
            }
            AdElementType.Label -> {
                LabelAdElement(
                    appContext,
                    assetsHolder,
                    repository,
                    adElementParams,
                    adFormListener,
                    eventCallback,
                    adContext,
                )
            }
            AdElementType.Progress -> {
                // The Progress type maps to ProgressAdView, which draws progress from playback
                // events instead of loading content.
                ProgressAdView(
                    appContext,
                    assetsHolder,
                    repository,
                    adElementParams,
                    adFormListener,
                    eventCallback,
                    adContext,
                )
            }
        }
    }

    fun createVideoRenderer(
        rendererFactory: RendererFactory?,
        configs: List<RendererConfig>?
    ): VideoRenderer? {
        // A null factory or a null or empty config list skips the loop and yields null.
        if (rendererFactory != null && !configs.isNullOrEmpty()) {
            val list: MutableList<VideoRenderer> = ArrayList()
            for (config in configs) {
                var videoRenderer: VideoRenderer? = null
                // Any Throwable from the factory is swallowed and that config is skipped; for
                // example, with three configs where the second throws, the list ends up holding
                // two renderers.
                try {
                    videoRenderer = rendererFactory.createVideoRenderer(appContext, config.name, config.params)
                } catch (ignore: Throwable) {
                }
                if (videoRenderer != null) {
                    list.add(videoRenderer)
                }
            }
            // Returning null instead of an empty wrapper means callers see the same null whether
            // there were no configs or all of them failed.
            if (list.isEmpty()) {
                return null
            }
            return VideoRendererList(list)
        }
        return null
    }

    fun createRenderers(
        rendererFactory: RendererFactory?,
        configs: List<RendererConfig>?
    ): AdRenderer? {
        // This follows the same rules as createVideoRenderer, but calls createRenderer and wraps
        // the results in RendererList.
        if (rendererFactory != null && !configs.isNullOrEmpty()) {
            val list: MutableList<AdRenderer> = ArrayList()
            for (config in configs) {
                var adRenderer: AdRenderer? = null
                try {
                    adRenderer = rendererFactory.createRenderer(appContext, config.name, config.params)
                } catch (ignore: Throwable) {
                }

                if (adRenderer != null) {
                    list.add(adRenderer)
                }
            }
            if (list.isEmpty()) {
                return null
            }
            return RendererList(list)
        }
        return null
    }
}
