/*
 * Privileged action whose run returns the class loader of the class given at construction.
 */
package unnamed;

import java.security.PrivilegedAction;

public class ClassLoaderAction2 implements PrivilegedAction {
  public final Class clazz;

  public ClassLoaderAction2(Class clazz) {
    this.clazz = clazz;
  }

  @Override
  public Object run() {
    return this.clazz.getClassLoader();
  }
}
