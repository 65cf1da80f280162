/*
 * Supplier that returns the same stored instance on every get; the shared NULL_INSTANCE_FACTORY
 * always yields null.
 */
package unnamed;

public final class InstanceFactory<T> implements Supplier2<T> {
  public final T instance;

  public static final InstanceFactory<Object> NULL_INSTANCE_FACTORY = new InstanceFactory<Object>(null);

  public InstanceFactory(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
