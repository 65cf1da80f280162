/*
 * Combines several resolvers into one by asking them in array order; the first resolver that
 * accepts a message type answers for it.
 */
package unnamed;

public final class MessageFactoryRegistry implements ReflectionResolver {
  public ReflectionResolver[] factories;

  public MessageFactoryRegistry(ReflectionResolver... factories) {
    this.factories = factories;
  }

  @Override
  public final boolean isResolvable(Class<?> messageType) {
    for (ReflectionResolver factory : factories) {
      if (factory.isResolvable(messageType)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final ClearcutMetadataSource getAdapter(Class<?> messageType) {
    // getAdapter repeats the isResolvable scan, so it picks the same resolver that isResolvable
    // would find; if none matches, or the array is empty, it throws.
    for (ReflectionResolver factory : factories) {
      if (factory.isResolvable(messageType)) {
        return factory.getAdapter(messageType);
      }
    }

    String valueOf = String.valueOf(messageType.getName());
    throw new UnsupportedOperationException(valueOf.length() != 0 ? "No factory is available for message type: ".concat(valueOf) : new String("No factory is available for message type: "));
  }
}
