/*
 * An empty class that implements PlaceholderContract and has no members of its own.
 */
package unnamed;

public class PlaceholderImpl implements PlaceholderContract {}
