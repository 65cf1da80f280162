package unnamed;

import androidx.annotation.Nullable;

/**
 * Immutable settings triple: an on/off flag, a timeout in milliseconds and a retry count, all
 * fixed at construction.
 */
public final class TimingConfig {
    public final boolean enabled;
    public final long timeoutMillis;
    @Nullable
    public final int retryCount;

    public TimingConfig(boolean enabled, long timeoutMillis, @Nullable int retryCount) {
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
        this.retryCount = retryCount;
    }
}
