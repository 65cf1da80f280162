/*
 * Class inspector that supports no class, so asking it for class info throws
 * IllegalStateException.
 */
package unnamed;

public final class EmptyClassRegistry implements ClassInspector {
  @Override
  public final MessageInfo getClassInfo(Class<?> klass) {
    throw new IllegalStateException(
        "This should never be called.");
  }

  @Override
  public final boolean isSupported(Class<?> clazz) {
    return false;
  }
}
