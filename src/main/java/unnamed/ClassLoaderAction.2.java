package unnamed;

import java.security.PrivilegedAction;

/**
 * Returns the class's loader, which is null for classes loaded by the bootstrap loader.
 */
public class ClassLoaderAction implements PrivilegedAction {

    public final Class<?> clazz;

    public ClassLoaderAction(Class<?> clazz){
        this.clazz = clazz;
    }

    @Override
    public Object run() {
        return clazz.getClassLoader();
    }
}
