/*
 * An AutoValue-annotated abstract value type with an empty nested builder; it declares no
 * properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueUserContextSpec {
    @AutoValue.Builder
    public abstract static class Builder {
    }
}
