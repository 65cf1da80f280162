/*
 * AutoValue type with an empty builder; it declares no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CheckDetailValue {

    @AutoValue.Builder
    public static abstract class Builder {
    }
}
