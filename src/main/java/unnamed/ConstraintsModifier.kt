/*
 * Records the constraints of each measure pass in a state flow, measures the child with those
 * constraints unchanged and places it at the origin. resolve hands a wrapped view of that flow to
 * FlowUtils.first. The wrapper forwards only constraints that f_2.o turns into a non-null value
 * and skips the rest.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil.compose.f_2

/** A [LayoutModifier] that publishes its [Constraints]. */
class ConstraintsModifier : Flow2, LayoutModifier {
    /**
     * Holds f_2.g() until setConstraints or a measure pass replaces it.
     */
    val constraints = StateFlows.create(f_2.g())

    override suspend fun resolve(): ux7 = FlowUtils.first(ConstraintsFlow(constraints))

    fun setConstraints(constraints: Constraints) {
        this.constraints.value = constraints
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Set the constraints, so they can be read later.
        this@ConstraintsModifier.constraints.value = constraints

        // Measure the node.
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }

    }

    class ConstraintsFlow(val base: hx2<Constraints>) :
        hx2<ux7> {

        override suspend fun collect(collector: FlowCollectorSink<ux7>) {
            base.collect(ComposeFlowCollector(collector))
        }

        class ComposeFlowCollector(val collector: FlowCollectorSink<ux7>) : FlowCollectorSink<Constraints> {

            override suspend fun emit(value: Constraints) {
                // Skip constraints that don't convert to a size.
                f_2.o(value)?.let { collector.emit(it) }
            }
        }
    }
}
