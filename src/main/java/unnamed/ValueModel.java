/*
 * Empty abstract type marked for AutoValue processing; it declares no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValueModel {
}
