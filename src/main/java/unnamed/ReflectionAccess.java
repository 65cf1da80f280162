package unnamed;

/**
 * Owner of DeclaredMethodsAction; the action does not read it.
 */
public class ReflectionAccess {
}
