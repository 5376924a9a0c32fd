/* Stand-in: the base class (of an unknown library) that AbstractFlowItem and CompositeBase extend; they call none of its members. */
package unnamed;

public abstract class DispatcherContext {
}
