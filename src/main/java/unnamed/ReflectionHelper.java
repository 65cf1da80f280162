package unnamed;

/**
 * Owner of GetDeclaredMethodsAction; the action does not read it.
 */
public class ReflectionHelper {
}
