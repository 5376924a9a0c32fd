/* Stand-in: the contract (of an unknown library) that AbstractFlowItem implements; no member of it is called. */
package unnamed;

public interface FlowItemContract {
}
