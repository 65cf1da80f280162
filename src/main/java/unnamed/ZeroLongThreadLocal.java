/*
 * Per-thread value whose first read on each thread is a boxed Long zero.
 */
package unnamed;

public final class ZeroLongThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return (long) 0;
    }
}
