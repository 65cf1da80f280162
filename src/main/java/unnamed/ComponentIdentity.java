/*
 * Value object that pairs a component name with an integer id. Equality and hashing both use the
 * two fields, and a null name matches only another null name.
 */
package unnamed;

/**
 * Identifies a component by its name and a unique id.
 */

public class ComponentIdentity {

    public final String componentName;
    public final int uniqueId;

    public ComponentIdentity(String componentName, int uniqueId) {
        this.componentName = componentName;
        this.uniqueId = uniqueId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes instead of using instanceof means a subclass instance is never
        // equal to a plain ComponentIdentity.
        if (o == null || ComponentIdentity.class != o.getClass())
            return false;

        ComponentIdentity that = (ComponentIdentity) o;

        return uniqueId == that.uniqueId
                && (componentName != null ? componentName.equals(that.componentName) : that.componentName == null);

    }

    @Override
    public int hashCode() {
        int result = (componentName != null ? componentName.hashCode() : 0);
        // For example, a name with hash h and id 5 gives 31*h + 5, and a null name contributes 0.
        result = 31 * result + uniqueId;
        return result;
    }

    @Override
    public String toString() {
        return "ComponentIdentity{" +
                "componentName='" + componentName + '\'' +
                ", uniqueId=" + uniqueId +
                '}';
    }
}
