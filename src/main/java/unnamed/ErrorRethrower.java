/*
 * Pipeline function rethrowing its argument as a Throwable through Pipeline.rethrow; apply never
 * returns normally.
 */
package unnamed;

public final class ErrorRethrower implements Pipeline.Function {
    public static final ErrorRethrower INSTANCE = new ErrorRethrower();

    private ErrorRethrower() {}

    @Override
    public final Object apply(final Object t) {
        Pipeline.rethrow((Throwable) t);
        throw null;
    }
}
