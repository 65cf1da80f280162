/*
 * Declares an AutoValue type with no properties, whose nested abstract builder only has build.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValueResultBase {

    @AutoValue.Builder
    public static abstract class ValueBuilder {
        public abstract ValueResultBase build();
    }

}
