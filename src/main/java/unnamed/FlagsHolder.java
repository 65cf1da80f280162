/*
 * Holds one shared SingleThreadExecutorSupplier, created when the class is first loaded.
 */
package unnamed;

public final class FlagsHolder {
    public final static SingleThreadExecutorSupplier flags = new SingleThreadExecutorSupplier();
}
