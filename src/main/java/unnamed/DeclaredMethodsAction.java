package unnamed;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

/**
 * Lists the declared methods of a class as a privileged action.
 */
public class DeclaredMethodsAction implements PrivilegedAction<Method[]> {
        public final Class clazz;

        public DeclaredMethodsAction(ReflectionAccess owner, Class clazz) {
            this.clazz = clazz;
        }

        @Override
        public Method[] run() {
            // Lists methods declared on clazz itself, including non-public ones, but not inherited
            // methods.
            return clazz.getDeclaredMethods();
        }
}
