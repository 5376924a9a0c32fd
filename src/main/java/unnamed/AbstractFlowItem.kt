/*
 * Abstract base combining DispatcherContext and FlowItemContract, requiring subclasses to produce
 * copies.
 */
package unnamed

abstract class AbstractFlowItem : DispatcherContext(), FlowItemContract {
    abstract fun copyItem(): AbstractFlowItem
}
