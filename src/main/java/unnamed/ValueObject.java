/*
 * An AutoValue value type that declares no properties, with an empty nested AutoValue builder.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValueObject {
    @AutoValue.Builder
    public abstract static class Builder {

    }
}
