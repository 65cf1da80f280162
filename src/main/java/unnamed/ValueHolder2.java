/*
 * AutoValue-annotated abstract base with one type parameter and no declared properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValueHolder2<T> {
}
