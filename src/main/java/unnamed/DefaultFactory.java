/*
 * Exposes one shared Factory instance through INSTANCE.
 */
package unnamed;

public final class DefaultFactory implements Factory {
    public static final Factory INSTANCE = new DefaultFactory();
}
