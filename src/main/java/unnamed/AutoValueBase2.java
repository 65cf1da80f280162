/*
 * Empty abstract value type marked for AutoValue generation, with no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueBase2 {

}
