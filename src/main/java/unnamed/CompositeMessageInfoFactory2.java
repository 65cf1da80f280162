/*
 * Combines several ClassInspectors. A message type is supported if any of them supports it, and
 * its info comes from the first one, in array order, that does.
 */
package unnamed;

public final class CompositeMessageInfoFactory2 implements ClassInspector {

  public ClassInspector[] factories;

  public CompositeMessageInfoFactory2(ClassInspector... factories) {
    this.factories = factories;
  }

  @Override
  public final boolean isSupported(Class<?> messageType) {
    for (ClassInspector factory : factories) {
      if (factory.isSupported(messageType)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final MessageInfo getClassInfo(Class<?> messageType) {
    for (ClassInspector factory : factories) {
      if (factory.isSupported(messageType)) {
        return factory.getClassInfo(messageType);
      }
    }
    // Reached when no inspector supports the type, including when the array is empty; callers can
    // call isSupported first to avoid this.
    throw new UnsupportedOperationException(
        "No factory is available for message type: " + messageType.getName());
  }

}
