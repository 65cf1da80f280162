package unnamed;

/**
 * Describes a class by the binary name that Class.getName() returns.
 */
public class ClassNameWrapper implements StringDescribable {
  public final Class          type;

  /**
   * The context is not used; only the given type is kept.
   */
  public ClassNameWrapper(TypeContext context, Class type) {
    this.type = type;
  }

  /** Returns the name of the wrapped class. */
  @Override
  public String toString() {
    return type.getName();
  }
}
