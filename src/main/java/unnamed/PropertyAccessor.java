/*
 * Bound property reference whose get reads the value by calling its getter with no arguments. The
 * constructor only forwards to the superclass.
 */
package unnamed;

import kotlin.SinceKotlin;

public class PropertyAccessor extends PropertyReferenceImpl {

    @SinceKotlin(version = "1.4")
    public PropertyAccessor(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object get() {
        return getGetter().call();
    }
}
