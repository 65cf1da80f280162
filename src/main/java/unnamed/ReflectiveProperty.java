/*
 * Kotlin property reference base class. invoke delegates to get, and the getter comes from the
 * reflected object cast to CompositeCallback.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.Reflection;

public abstract class ReflectiveProperty extends CallableReferenceBase implements CompositeCallback {
    public ReflectiveProperty() {
    }

    @Override
    public KFunction computeReflected() {
        if (Reflection.factory == null) {
            // throw null raises a NullPointerException when Reflection.factory is unset. Otherwise
            // the reference itself is returned as its own reflected form.
            throw null;
        }
        return this;
    }

    @Override // unnamed.CompositeCallback
    public PropertyGetter.PropertyGetterSupport getGetter() {
        // getReflected must return a CompositeCallback, or this cast throws.
        return ((CompositeCallback) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @SinceKotlin(version = "1.4")
    public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
