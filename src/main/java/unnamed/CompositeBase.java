/*
 * Abstract base joining a DispatcherContext with the DispatcherFeature interface.
 */
package unnamed;

public abstract class CompositeBase extends DispatcherContext implements DispatcherFeature {
}
