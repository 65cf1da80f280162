/*
 * An AutoValue-annotated abstract value class that declares no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FilterValues {
}
