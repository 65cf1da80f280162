/*
 * Empty AutoValue base class that declares no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValueBase {
}
