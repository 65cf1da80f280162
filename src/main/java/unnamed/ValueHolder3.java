/*
 * Empty abstract class marked @AutoValue; it declares no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValueHolder3 {}
