/*
 * Detects dependency cycles among components by repeatedly pruning graph nodes that have no
 * remaining dependencies. buildGraph indexes each component under a key for every type it
 * provides, then links nodes in both directions for each direct dependency on a provided type.
 * checkForCycles counts how many nodes it can prune. When that count differs from the number of
 * components, it collects the nodes still holding both a dependency and a dependent and throws
 * DependencyCycleException with their components.
 */
package unnamed;

import com.google.firebase.components.DependencyCycleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Tools for checking component cycles. */
public abstract class ComponentGraphs {

  /**
   * Checks the list of components for dependency cycles. Will throw if a cycle is found.
   *
   * @param components component list to check for dependency cycles between them
   */
  public static void checkForCycles(List<ComponentModel> components) {
    Set<GraphNode> graphNodes = buildGraph(components);

    // Counts pruned nodes, so the result can be compared with the number of components afterwards.
    int iterations = 0;
    Set<GraphNode> roots = findRootNodes(graphNodes);
    while (!roots.isEmpty()) {
      GraphNode root = roots.iterator().next();
      roots.remove(root);
      iterations++;
      // With edges as built here, if A depends directly on a type that B provides, A.dependents
      // holds B and B.dependencies holds A, so A starts as a root. Pruning A empties
      // B.dependencies and queues B, which gives 2 iterations for 2 components.
      for (GraphNode dependent : root.getDependents()) {
        dependent.removeDependency(root);
        if (dependent.hasNoDependencies()) {
          roots.add(dependent);
        }
      }
    }
    // In a cycle example, A and B each depend on the other, so both keep a dependency and no root
    // exists. iterations stays 0, which differs from 2, and both components are reported.
    if (iterations != components.size()) {
      List componentsInCycle = new ArrayList<>();
      for (GraphNode graphNode : graphNodes) {
        if (!graphNode.hasNoDependencies() && !graphNode.hasNoDependents()) {
          componentsInCycle.add(graphNode.getComponent());
        }
      }
      throw new DependencyCycleException(componentsInCycle);
    }
  }

  public static Set<GraphNode> findRootNodes(Set<GraphNode> graphNodes) {
    Set<GraphNode> roots = new HashSet<>();
    for (GraphNode node : graphNodes) {
      if (node.hasNoDependencies()) {
        roots.add(node);
      }
    }
    return roots;
  }

  // Builds a dependency graph where each node is a component. The graph is directional and has an
  // edge from a dependent to a dependency.
  public static Set<GraphNode> buildGraph(List<ComponentModel> components) {
    Map<ProviderKey, Set<GraphNode>> providers = new HashMap<>(components.size());
    for (ComponentModel component : components) {
      GraphNode node = new GraphNode(component);
      for (ProvidedType providedType : component.getProvidedTypes()) {
        // A component that is not a value is keyed as unique, while value components share one
        // non-unique key for the same type. Two value providers of one type therefore collect in
        // one set, but a second unique provider of a type throws below.
        ProviderKey key = new ProviderKey(providedType, !component.isValue());
        if (!providers.containsKey(key)) {
          providers.put(key, new HashSet());
        }

        Set<GraphNode> provided = providers.get(key);
        if (!provided.isEmpty() && ProviderKey.isUnique(key)) {
          throw new IllegalArgumentException(
              String.format("Multiple components provide %s.", providedType));
        }
        provided.add(node);
      }
    }

    for (Set<GraphNode> providerList : providers.values()) {
      for (GraphNode provider : providerList) {
        for (ComponentDependency dependency : provider.getComponent().getDependencies()) {
          // Only direct dependencies become edges. A dependency whose type-and-uniqueness key no
          // component provides is skipped rather than reported.
          if (!dependency.isDirect()) {
            continue;
          }
          Set<GraphNode> dependencyNodes =
              providers.get(
                  new ProviderKey(dependency.getType(), dependency.isUnique()));
          if (dependencyNodes == null) {
            continue;
          }

          for (GraphNode dependencyNode : dependencyNodes) {
            provider.addDependent(dependencyNode);
            dependencyNode.addDependency(provider);
          }
        }
      }
    }

    Set<GraphNode> nodes = new HashSet<>();
    for (Set<GraphNode> providerList : providers.values()) {
      nodes.addAll(providerList);
    }

    return nodes;
  }

  /**
   * The graph maintains both edge directions in order to facilitate quick identification of nodes
   * with no remaining dependencies when pruning graph to detect cycles.
   */
  public static class GraphNode {
    public final Set<GraphNode> dependents = new HashSet<>();
    public final Set<GraphNode> dependencies = new HashSet<>();
    public final ComponentModel component;

    public GraphNode(ComponentModel component) {
      this.component = component;
    }

    public void addDependent(GraphNode dependent) {
      dependents.add(dependent);
    }

    public void addDependency(GraphNode dependency) {
      dependencies.add(dependency);
    }

    public ComponentModel getComponent() {
      return component;
    }

    public Set<GraphNode> getDependents() {
      return dependents;
    }

    public boolean hasNoDependents() {
      return dependents.isEmpty();
    }

    public boolean hasNoDependencies() {
      return dependencies.isEmpty();
    }

    /**
     * Only this node's dependencies set shrinks. The dependents sets keep their built contents
     * through pruning, so hasNoDependents still reflects the built graph when the cycle report
     * runs.
     */
    public void removeDependency(GraphNode toRemove) {
      dependencies.remove(toRemove);
    }
  }

  /**
   * The provider key is a tuple of {@link ProvidedType} and a boolean flag.
   */
  public static class ProviderKey {
      public final ProvidedType component;
      public final boolean unique;

    public ProviderKey(ProvidedType component, boolean unique) {
      this.component = component;
      this.unique = unique;
    }

    public static boolean isUnique(ProviderKey key) {
      return key.unique;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj instanceof ProviderKey) {
          ProviderKey toCompare = (ProviderKey) obj;
        // Both fields must match, so a type keyed as unique and the same type keyed as non-unique
        // are different keys. hashCode mixes both fields, which keeps it consistent with this.
        return toCompare.component.equals(this.component) && toCompare.unique == this.unique;
      }
      return false;
    }

    @Override
    public int hashCode() {
      return (component.hashCode() ^ 1000003) * 1000003 ^ ((Boolean) unique).hashCode();
    }
  }
}
