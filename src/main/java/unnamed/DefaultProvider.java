/*
 * Provider that returns a new UpdateFlags instance on every get call.
 */
package unnamed;

public final class DefaultProvider implements Provider2 {
    @Override
    public final Object get() {
        return new UpdateFlags();
    }
}
