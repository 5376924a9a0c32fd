/* Stand-in: the feature interface (of an unknown library) that CompositeBase implements; no member of it is called. */
package unnamed;

public interface DispatcherFeature {
}
