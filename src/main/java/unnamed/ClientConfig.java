/*
 * Immutable configuration value generated by AutoValue, holding a timeout and declaring the status
 * values a configuration check can report.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ClientConfig {

    public enum ConfigStatus {
        OK,
        BAD_CONFIG,
        AUTH_ERROR,
    }

    public abstract long getTimeout();

    @NonNull
    public static Builder builder() {
        // Presetting the timeout to 0 lets build() succeed when the caller never sets one.
        return new AutoValue_ClientConfig.Builder().setTimeout(0L);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        @NonNull
        public abstract Builder setTimeout(long timeout);

        @NonNull
        public abstract ClientConfig build();
    }
}
