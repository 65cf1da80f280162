/*
 * Graph node for one component that holds the nodes it depends on and the nodes that depend on it;
 * nothing here keeps the two sets in step.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class DependencyNode {
   public final Set<DependencyNode> dependencies = new HashSet();
   public final Set<DependencyNode> dependents = new HashSet();
   public final ComponentRef<?> component;

   public DependencyNode(ComponentRef<?> component) {
      this.component = component;
   }

   public boolean hasNoDependents() {
      return this.dependents.isEmpty();
   }
}
