/*
 * Declares an AutoValue value type with no properties and an empty nested builder.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValueSpec {

    @AutoValue.Builder
    public abstract static class Builder {
    }
}
