/*
 * Wraps a supplier so that its first result is computed once and returned on every later call,
 * using double-checked locking over volatile fields.
 */
package unnamed;

public final class LazyInstanceProvider<T> implements Supplier2<T> {
    /**
     * Sentinel distinct from null, so a null result from the delegate still counts as computed.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Supplier2<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public LazyInstanceProvider(Supplier2<T> delegate) {
        this.provider = delegate;
    }

    @Override
    public T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized(this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    // If the delegate re-entered get and stored a different value, checkRecursion
                    // throws rather than overwrite it.
                    this.instance = checkRecursion(this.instance, result);
                    // Released once the value is stored, since get no longer needs it.
                    this.provider = null;
                }
            }
        }

        return (T) result;
    }

    public static Object checkRecursion(Object instance, Object newInstance) {
        if (instance != UNINITIALIZED && instance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + instance + " & " + newInstance + ". This is likely due to a circular dependency.");
        } else {
            return newInstance;
        }
    }

    public static <P extends Supplier2<T>, T> Supplier2<T> of(P delegate) {
        if (delegate == null) {
            throw null;
        } else {
            // Already-wrapped delegates are returned as is.
            return delegate instanceof LazyInstanceProvider ? delegate : new LazyInstanceProvider(delegate);
        }
    }
}
