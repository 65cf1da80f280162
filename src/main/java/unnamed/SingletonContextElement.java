package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This is a single instance that serves as its own key.
 */
public final class SingletonContextElement
    implements uq8.a, uq8.b<SingletonContextElement> {
  @NotNull public static final SingletonContextElement INSTANCE;

  @Override
  public <R> R fold(R initial, @NotNull gs8<? super R, ? super uq8.a, ? extends R> operation) {
    // Each operation delegates to the uq8.a.a_2 helpers with this element.
    return uq8.a.a_2.a(this, initial, operation);
  }

  @Override
  @Nullable
  public <E extends uq8.a> E get(@NotNull uq8.b<E> key) {
    return uq8.a.a_2.b(this, key);
  }

  @Override
  @NotNull
  public uq8 minusKey(
      @NotNull uq8.b<?> key) {
    return uq8.a.a_2.c(this, key);
  }

  @Override
  @NotNull
  public uq8 plus(@NotNull uq8 context) {
    return uq8.a.a_2.d(this, context);
  }

  @Override
  @NotNull
  public uq8.b<?> getKey() {
    // Lookups and removals with INSTANCE as the key therefore match this element.
    return this;
  }

  static {
    INSTANCE = new SingletonContextElement();
  }
}
