/*
 * Privileged action that returns the current thread's context class loader, or null when reading
 * it throws a SecurityException.
 */
package unnamed;

import java.security.PrivilegedAction;

public class ContextClassLoaderAction implements PrivilegedAction<ClassLoader> {
    public ContextClassLoaderAction() {
    }

    @Override
    public ClassLoader run() {
        ClassLoader contextClassLoader = null;
        try {
            return Thread.currentThread().getContextClassLoader();
        } catch (SecurityException e) {
            return contextClassLoader;
        }
    }
}
