/*
 * Abstract base that forwards its three constructor forms (none, a container, or a container with
 * owner, name, signature and flags) to PropertyReferenceImpl2 and declares su8.
 */
package unnamed;

import kotlin.SinceKotlin;

public abstract class CallableReferenceBase extends PropertyReferenceImpl2 implements su8
{
    public CallableReferenceBase() {
    }

    @SinceKotlin(version = "1.1")
    public CallableReferenceBase(Object container) {
        super(container);
    }

    @SinceKotlin(version = "1.4")
    public CallableReferenceBase(Object container, Class owner, String name, String signature, int flags) {
        super(container, owner, name, signature, flags);
    }
}
