/*
 * Immutable holder of a single string value, stored as passed.
 */
package unnamed;

public final class Token2 {
    public final String value;

    public Token2(String value) {
        this.value = value;
    }
}
