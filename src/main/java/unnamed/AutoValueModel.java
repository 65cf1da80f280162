/*
 * An AutoValue base class with an empty builder; it declares no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueModel {

    @AutoValue.Builder
    public abstract static class Builder {

    }
}
