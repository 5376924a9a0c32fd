/* Stand-in for the type a Firebase component provides; ComponentGraphs keys its graph on it (equals and hashCode). */
package unnamed;

public interface ProvidedType {
}
