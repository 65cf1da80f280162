/*
 * PrivilegedAction that returns the given class's declared methods, so the lookup can run inside
 * AccessController.doPrivileged.
 */
package unnamed;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

public class GetDeclaredMethodsAction implements PrivilegedAction<Method[]> {
    public GetDeclaredMethodsAction(ReflectionHelper helper, Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public Method[] run() {
        return this.clazz.getDeclaredMethods();
    }

    public final Class clazz;
}
