/*
 * Creates instances by invoking the stored reflective method on the stored target, passing the
 * requested class. The parent's instantiability check runs first.
 */
package unnamed;

import java.lang.reflect.Method;

public class ReflectiveServiceFactory extends ClassInstantiator {
    public final Method method;
    public final Object target;

    public ReflectiveServiceFactory(Method method, Object obj) {
        this.method = method;
        this.target = obj;
    }

    @Override
    public <T> T newInstance(Class<T> cls) throws Exception {
        ClassInstantiator.checkInstantiable(cls);
        // The result is cast without a check. Any exception from invoke propagates to the caller.
        return (T) this.method.invoke(this.target, cls);
    }
}
