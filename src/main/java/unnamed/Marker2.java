/*
 * AutoValue type with no properties, created through its empty Builder.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Marker2 {
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Marker2 build();
    }
}
