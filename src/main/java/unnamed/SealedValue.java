/*
 * Empty abstract class marked for AutoValue, declaring no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SealedValue {
}
