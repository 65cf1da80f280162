/*
 * Abstract hook that attaches one throwable to another as suppressed, plus a shared empty array.
 */
package unnamed;

public abstract class ThrowableSuppressionStrategy {

    public static final Throwable[] EMPTY_THROWABLE_ARRAY = new Throwable[0];

    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
