/*
 * Implements the throwable strategy by calling Throwable's own printStackTrace and addSuppressed
 * directly.
 */
package unnamed;

public final class ThrowableLogger extends ThrowableStrategy {
    public ThrowableLogger() {
    }

    @Override
    public final void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
