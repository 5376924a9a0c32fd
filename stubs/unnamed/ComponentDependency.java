/* Stand-in for Firebase's component dependency as ComponentGraphs reads it. */
package unnamed;

public interface ComponentDependency {
    boolean isDirect();

    ProvidedType getType();

    boolean isUnique();
}
