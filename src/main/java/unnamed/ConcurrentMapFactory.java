package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates a new {@link ConcurrentHashMap} when requested.
 *
 */
public class ConcurrentMapFactory implements ValueSupplier {
  public ConcurrentMapFactory(ConstructorProvider provider) {}

  /**
   * {@inheritDoc}
   */
  @Override
  public Object get() {
    // Every call returns a new, empty map; no map is cached or shared.
    return new ConcurrentHashMap<>();
  }
}
