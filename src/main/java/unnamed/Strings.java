/*
 * Holds one helper that returns its string argument unchanged, null included.
 */
package unnamed;

public final class Strings
{
    public static String identity(final String s) {
        return s;
    }
}
