/*
 * Assembles a view-scanning pipeline from one Config and hands each scan to a scheduler as a
 * DetectionSession. The sampler, detector, frame source, sink and matcher are built lazily once
 * and shared by every session. The color mapper, cropper and render settings are also shared. Each
 * start call builds a fresh render worker and overlay for its accent color. startDetection and
 * startTracking differ only in the frame handler, where tracking also receives the cropper. Both
 * use a 1000 ms advance delay and schedule through executor, which runs on the same
 * coroutineContext the workers get.
 */
package unnamed

import android.graphics.Color
import android.view.View
import kotlin.coroutines.CoroutineContext

class ScanEngine(
    val coroutineContext: CoroutineContext = JobFactory.create() + AppEnvironment.instance.current().dispatcher(),
    val config: Config = Config()) {

    /**
     * Lazy, so no scheduler exists until the first session is started.
     */
    val executor: TaskScheduler by lazy { CoroutineTaskScheduler(coroutineContext) }

    val sampler: Sampler by lazy {
        DefaultSampler()
    }
    val detector: Detector by lazy {
        DefaultDetector()
    }

    /**
     * Built from the lazy detector, so first touching frameSource also creates detector.
     */
    val frameSource: FrameSource by lazy {
        FrameSource(detector)
    }

    val sink: FrameSink by lazy {
        FrameSink()
    }

    val matcher: FrameMatcher by lazy {
        // Size bounds come from the two ends of dimensionsRangePx: with the default 200..512,
        // minSizePx is 200 and maxSizePx is 512.
        FrameMatcher(
            FrameMatcher.Settings(
                minSizePx = config.dimensionsRangePx.first,
                maxSizePx = config.dimensionsRangePx.last,
                mode = FrameMatcher.Settings.Mode.Kind.DEFAULT
            ),
            AppEnvironment.instance.current(),
            sampler.frameProvider()
        )
    }

    /**
     * Created eagerly and shared by every worker and overlay this engine builds.
     */
    val colorMapper: ColorMapper = DefaultColorMapper()

    /**
     * The cropper's sizeLimit uses only the upper end of dimensionsRangePx, 512 by default.
     */
    val cropper: Cropper = Cropper(Cropper.Settings(
        maxOffsetPx = config.maxOffsetPx,
        maxSampleSizePx = config.maxSampleSizePx,
        sizeLimit = SizeLimit.Max(config.dimensionsRangePx.last)
    ))

    /**
     * One settings object reused by every worker from createWorker.
     */
    val renderSettings: RenderWorker.Settings = RenderWorker.Settings(
        updateDelay = 35,
        sizeLimit = SizeLimit.Max(config.dimensionsRangePx.last)
    )

    /**
     * Each call builds a new ContentDetector from the config thresholds, and a null accentColor is
     * passed through as null, unlike in createOverlay.
     */
    fun createWorker(accentColor: Int?): RenderWorker {
        return RenderWorker(
            coroutineContext = coroutineContext,
            settings = renderSettings,
            detector = ContentDetector(ContentDetector.Settings(
                accentColor = accentColor,
                contentAlphaThreshold = config.detectorAlphaThreshold,
                differenceTolerance = config.detectorTolerance,
                brightnessThreshold = config.detectorBrightnessThreshold
            )),
            colorMapper = colorMapper
        )
    }

    fun createOverlay(accentColor: Int?): Overlay {
        // A null accent falls back to black, and sampleStepRangePx 1..8 gives a minSampleStep of 1
        // and a maxSampleStep of 8.
        return Overlay(
            settings = Overlay.Settings(
                accentColor = accentColor ?: Color.BLACK,
                maxEdgeLengthPx = config.dimensionsRangePx.last,
                minSampleStep = config.sampleStepRangePx.first,
                maxSampleStep = config.sampleStepRangePx.last,
                anchorMode = Overlay.Settings.Anchor.Position.DEFAULT
            ),
            colorMapper = colorMapper
        )
    }

    fun startDetection(view: View, accentColor: Int?, onFallback: () -> Unit, onFinished: (DetectionResult?) -> Unit) {
        // The same shared frameSource goes to both the handler and the session. A new worker and
        // overlay are created per call.
        executor.schedule(DetectionSession(
            view = view,
            advanceDelay = 1000L,
            frameHandler = DetectionHandler(
                sink = sink,
                matcher = matcher,
                worker = createWorker(accentColor),
                overlay = createOverlay(accentColor),
                frameSource = frameSource
            ),
            frameSource = frameSource,
            onFallback = onFallback,
            resultHandler = onFinished
        ))
    }

    fun startTracking(view: View, accentColor: Int?, onFallback: () -> Unit, onFinished: (DetectionResult?) -> Unit) {
        executor.schedule(DetectionSession(
            view = view,
            advanceDelay = 1000L,
            frameHandler = TrackingHandler(
                sink = sink,
                matcher = matcher,
                worker = createWorker(accentColor),
                cropper = cropper,
                overlay = createOverlay(accentColor),
                frameSource = frameSource
            ),
            frameSource = frameSource,
            onFallback = onFallback,
            resultHandler = onFinished
        ))
    }

    /**
     * Ranges are read through first and last, so first supplies each minimum and last each
     * maximum.
     */
    data class Config(val dimensionsRangePx: IntRange = 200..512,
         val maxOffsetPx: Int = 5,
         val maxSampleSizePx: Int = 25,
         val sampleStepRangePx: IntRange = 1..8,
         val detectorAlphaThreshold: Float = 0.01f,
         val detectorTolerance: Float = 0.02f,
         val detectorBrightnessThreshold: Float = 0.04f
    )

    companion object
}
