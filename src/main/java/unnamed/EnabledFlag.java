/*
 * AutoValue type holding a single enabled flag, built by calling setEnabled and then build on its
 * nested builder.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EnabledFlag {

    abstract boolean isEnabled();

    @AutoValue.Builder
    public abstract static class FlagBuilder {
        public abstract FlagBuilder setEnabled(boolean enabled);

        public abstract EnabledFlag build();
    }
}
