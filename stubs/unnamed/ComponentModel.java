/* Stand-in for Firebase's component description as ComponentGraphs reads it: what it provides and what it needs. */
package unnamed;

import java.util.Set;

public interface ComponentModel {
    Set<ProvidedType> getProvidedTypes();

    boolean isValue();

    Set<ComponentDependency> getDependencies();
}
