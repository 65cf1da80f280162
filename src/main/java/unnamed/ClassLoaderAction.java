package unnamed;

import java.security.PrivilegedAction;

/**
 * Privileged action to get the class loader of a class.
 */
public class ClassLoaderAction implements PrivilegedAction<Object> {

    public final Class<?> clazz;

    public ClassLoaderAction(Class<?> clazz) {
        this.clazz = clazz;
    }

    @Override
    public Object run() {
        // Returns null for classes loaded by the bootstrap class loader.
        return this.clazz.getClassLoader();
    }

}
