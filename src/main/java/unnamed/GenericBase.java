/*
 * Empty abstract base whose two constructors, one taking a Kotlin DefaultConstructorMarker, both
 * do nothing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GenericBase<T> {
  public GenericBase() {}

  public GenericBase(DefaultConstructorMarker marker) {}
}
