package unnamed;

import androidx.annotation.Nullable;

/**
 * Providers of push token tasks for the Melvalor SDK.
 */
public final class TokenProviders {
    private TokenProviders() {
    }

    /**
     * Creates its task once from fetch(); a provider whose fetch finds nothing holds null.
     */
    public abstract static class Provider extends ConfigManager.Provider<Runnable> {
        @Nullable
        public abstract Object fetch();

        @Override
        public Runnable create() {
            Object task = fetch();
            return task instanceof Runnable ? (Runnable) task : null;
        }
    }
}
