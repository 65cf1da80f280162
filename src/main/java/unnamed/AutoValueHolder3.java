/*
 * Empty AutoValue class with an empty builder, so it declares no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueHolder3 {
    @AutoValue.Builder
    public abstract static class Builder {

    }
}
