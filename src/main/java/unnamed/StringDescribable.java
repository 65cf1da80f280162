/*
 * Redeclares toString as part of this interface's contract.
 */
package unnamed;

public interface StringDescribable {
    @java.lang.Override
    public abstract java.lang.String toString();
}
