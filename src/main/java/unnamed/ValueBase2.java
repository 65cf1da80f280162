/*
 * Empty abstract class marked with AutoValue; it declares no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValueBase2 {
}
