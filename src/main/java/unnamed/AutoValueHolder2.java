/*
 * Declares an empty AutoValue type with an empty nested builder.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueHolder2 {

    @AutoValue.Builder
    public abstract static class Builder {
    }
}
