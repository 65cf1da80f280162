/*
 * Creates instances by calling a stored static method with the target class and Object.class,
 * after checkInstantiable has run.
 */
package unnamed;

import java.lang.reflect.Method;

public class ReflectiveFactory extends ClassInstantiator {
    public final Method method;

    public ReflectiveFactory(Method method) {
        this.method = method;
    }

    @Override
    public <T> T newInstance(Class<T> cls) throws Exception {
        checkInstantiable(cls);
        // The null receiver works only for a static method. Anything the method throws comes back
        // wrapped in InvocationTargetException.
        return (T) method.invoke(null, cls, Object.class);
    }
}
