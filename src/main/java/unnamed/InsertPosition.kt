/*
 * Places an item relative to a given Ktor pipeline phase, in one of two ways, or at the end.
 */
package unnamed

import io.ktor.util.pipeline.PipelinePhase as Anchor

sealed class InsertPosition {
    class RelativeTo(val relativeTo: Anchor) : InsertPosition()
    class RelativeFrom(val relativeTo: Anchor) : InsertPosition()
    data object Last : InsertPosition()
}
