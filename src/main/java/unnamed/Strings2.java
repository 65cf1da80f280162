/*
 * Shared zero-length String array, reusable wherever an empty array is needed.
 */
package unnamed;

public abstract class Strings2 {
    public static final String[] EMPTY_STRING = new String[0];
}
