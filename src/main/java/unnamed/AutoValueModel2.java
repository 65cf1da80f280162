/*
 * Declares an AutoValue model and builder, both without any properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueModel2{

    @AutoValue.Builder
    public abstract static class Builder{

    }
}
