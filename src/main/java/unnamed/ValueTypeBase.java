/*
 * Empty AutoValue-annotated abstract base with no properties and a public no-argument constructor.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValueTypeBase {
    public ValueTypeBase() {
    }
}
