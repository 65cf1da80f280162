package unnamed;

import butterknife.Unbinder;

public final class NoOpUnbinder implements Unbinder {
    public static final NoOpUnbinder INSTANCE = new NoOpUnbinder();

    /**
     * Private, so the shared INSTANCE is the only one.
     */
    private NoOpUnbinder() {
    }

    @Override
    public void unbind() {
        // Nothing is bound, so nothing is released.
    }

}
