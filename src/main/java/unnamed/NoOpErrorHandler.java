/*
 * Shared error callback whose onError discards every exception passed to it.
 */
package unnamed;

public final class NoOpErrorHandler implements ErrorCallback3 {

    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    private NoOpErrorHandler() {}

    @Override
    public final void onError(Exception e) {}
}
