/*
 * Holds one shared Provider, created when this class is first initialized and exposed through a
 * static field.
 */
package unnamed;

public final class ProviderHolder {
    public static final Provider instance = new Provider();
}
