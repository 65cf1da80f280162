/*
 * Abstract value type marked for AutoValue generation, with no properties declared.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CardValue {

}
