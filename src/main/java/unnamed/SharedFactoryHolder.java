/*
 * Holds one DefaultProvider, created when the class is first loaded and shared by every caller of
 * sharedFactory.
 */
package unnamed;

public final class SharedFactoryHolder {

    public static final DefaultProvider sharedFactory =
            new DefaultProvider();
}
