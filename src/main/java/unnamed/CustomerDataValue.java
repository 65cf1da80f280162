/*
 * Empty AutoValue-annotated abstract class that declares no properties or factory methods.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CustomerDataValue {

}
