/*
 * Holds a coroutine context and two arrays of the same fixed size, values and ScopedStateHandler
 * elements. index is an int field that starts at 0.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ValueBuffer {
  @JvmField
  @NotNull
  public final CoroutineContextNode context;
  @NotNull
  public final Object[] values;
  @NotNull
  public final ScopedStateHandler<Object>[] elements;
  public int index;

  @SuppressWarnings("unchecked")
  public ValueBuffer( @NotNull CoroutineContextNode context, int size) {
    super();
    this.context = context;
    this.values = new Object[size];
    this.elements = new ScopedStateHandler[size];
  }
}
