/*
 * Instantiator that checks the class with checkInstantiable, then creates the instance by
 * reflectively calling the held method with the class and the stored argument index.
 */
package unnamed;

import java.lang.reflect.Method;

public class MethodArgumentResolver extends ClassInstantiator {
    public final Method method;
    public final int argumentIndex;

    public MethodArgumentResolver(Method method, int argumentIndex) {
        this.method = method;
        this.argumentIndex = argumentIndex;
    }

    @Override
    public <T> T newInstance(Class<T> cl) throws Exception {
        checkInstantiable(cl);
        // The receiver is null, so the method must be static, or invoke throws
        // NullPointerException.
        return (T) method.invoke(null, cl, argumentIndex);
    }
}
