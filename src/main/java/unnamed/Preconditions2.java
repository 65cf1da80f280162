/*
 * Argument checks that return the checked value for inline use: null throws NullPointerException
 * with the given message, and zero or less throws IllegalArgumentException.
 */
package unnamed;

public final class Preconditions2 {
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static int requirePositive(int value, String argument) {
        if (value <= 0) {
            throw new IllegalArgumentException(argument + " > 0 required but it was " + value);
        }
        return value;
    }
}
