/*
 * A shared factory that picks a PropertyAccessor5 variant from its arguments. Field accessors are
 * read-only when z is true. Method accessors depend on which of the two methods is null. cls is
 * never used.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FieldAccessorFactory implements AccessorFactory {
    public static FieldAccessorFactory instance = new FieldAccessorFactory();

    @Override
    public PropertyAccessor5 createFieldAccessor(Class cls, Field field, boolean z) {
        // The mutable variant gets false for the flag that createFieldAccessorWithFlags forwards
        // as z2.
        return z ? new PropertyAccessor5.ReadOnlyFieldAccessor<>(field) : new PropertyAccessor5.FieldAccessor<>(field, false);
    }

    @Override
    public PropertyAccessor5 createFieldAccessorWithFlags(Class cls, Field field, boolean z, boolean z2) {
        return z ? new PropertyAccessor5.ReadOnlyFieldAccessor<>(field, z2) : new PropertyAccessor5.FieldAccessor<>(field, z2);
    }

    @Override
    public PropertyAccessor5 createMethodAccessor(Class cls, Method method, Method method2) {
        // If both methods are null, the first branch is taken and the write-only accessor receives
        // null.
        return method == null ? new PropertyAccessor5.WriteOnlyAccessor<>(method2) : method2 == null ? new PropertyAccessor5.ReadOnlyAccessor<>(method) : new PropertyAccessor5.ReflectiveAccessor<>(method, method2);
    }
}
