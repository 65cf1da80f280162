/*
 * A location paired with a link to an upstream node of the same type.
 */
package unnamed;

public interface LocationNode {
    StringDescribable getLocation();
    LocationNode getUpstream();
}
