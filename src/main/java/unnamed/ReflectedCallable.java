package unnamed;

/**
 * A reflected declaration; ClassTypeProvider adds the Class behind it.
 */
public interface ReflectedCallable {
}
