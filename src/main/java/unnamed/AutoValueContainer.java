/*
 * Abstract AutoValue value class with an empty nested AutoValue builder.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueContainer {
    @AutoValue.Builder
    public abstract static class Builder {
    }
}
