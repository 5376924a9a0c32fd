/* Stand-in for Firebase's component cycle error (firebase-components is not on Maven Central), as ComponentGraphs throws it. */
package com.google.firebase.components;

import java.util.List;

public class DependencyCycleException extends RuntimeException {
    public DependencyCycleException(List<?> componentsInCycle) {
        super("Dependency cycle detected: " + componentsInCycle);
    }
}
