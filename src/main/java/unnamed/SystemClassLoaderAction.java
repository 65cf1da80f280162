/*
 * Returns the system class loader as a PrivilegedAction, for use with
 * AccessController.doPrivileged.
 */
package unnamed;

import java.security.PrivilegedAction;

public class SystemClassLoaderAction implements PrivilegedAction {
    @Override
    public Object run() {
        return ClassLoader.getSystemClassLoader();
    }
}
