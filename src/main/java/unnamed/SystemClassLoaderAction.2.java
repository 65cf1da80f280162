package unnamed;

import java.security.PrivilegedAction;

/**
 * Returns the system class loader. The return type is Object because the action is raw.
 */
public class SystemClassLoaderAction implements PrivilegedAction {
  @Override
  public Object run() {
    ClassLoader loader = ClassLoader.getSystemClassLoader();
    return loader;
  }
}
