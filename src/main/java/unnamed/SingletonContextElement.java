/*
 * A coroutine context element that serves as its own key, with one shared INSTANCE built in the
 * static initializer. Lookups and removals by that key therefore refer to this same object.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class SingletonContextElement
    implements CoroutineContext.Element, CoroutineContext.Key<SingletonContextElement> {
  @NotNull public static final SingletonContextElement INSTANCE;

  @Override
  public <R> R fold(R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
    // Each operation delegates to the CoroutineContext.Element.a_2 helpers with this element.
    return CoroutineContext.Element.a_2.a(this, initial, operation);
  }

  @Override
  @Nullable
  public <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> key) {
    return CoroutineContext.Element.a_2.b(this, key);
  }

  @Override
  @NotNull
  public CoroutineContext minusKey(
      @NotNull CoroutineContext.Key<?> key) {
    return CoroutineContext.Element.a_2.c(this, key);
  }

  @Override
  @NotNull
  public CoroutineContext plus(@NotNull CoroutineContext context) {
    return CoroutineContext.Element.a_2.d(this, context);
  }

  @Override
  @NotNull
  public CoroutineContext.Key<?> getKey() {
    // Returning this makes the key and the element the same object, which is why the class also
    // implements Key<SingletonContextElement>.
    return this;
  }

  static {
    // Runs once when the class is initialized, before INSTANCE can be read.
    INSTANCE = new SingletonContextElement();
  }
}
