/*
 * AutoValue value type whose nested builder exposes only build(), plus a two-value enum for
 * configuration outcomes, OK or BAD_CONFIG.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AccountStatus {
    @AutoValue.Builder
    public abstract static class Builder {
        @NonNull
        public abstract AccountStatus build();
    }

    public enum ConfigResult {OK, BAD_CONFIG}
}
