/*
 * Empty generic base class offering a no-argument constructor and a marker-taking one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractHolder<T> {
  public AbstractHolder() {}

  public AbstractHolder(DefaultConstructorMarker marker) {}
}
