/*
 * Base for Kotlin mutable property references. The constructors pass receiver, owner, name,
 * signature and flags to CallableReferenceBase. The getter, setter and delegate accessors forward
 * to whatever getReflected returns, cast to PropertyAccessor3.
 */
package unnamed;

import kotlin.SinceKotlin;

public abstract class ReflectedMutableProperty extends CallableReferenceBase implements PropertyAccessor3 {
    public ReflectedMutableProperty() {
    }

    @SinceKotlin(version = "1.1")
    public ReflectedMutableProperty(Object receiver) {
        super(receiver);
    }

    @SinceKotlin(version = "1.4")
    public ReflectedMutableProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public ReflectableCallable computeReflected() {
        if (ReflectionSupport.factory == null) {
            // Throwing null raises a NullPointerException when no reflection factory is set;
            // otherwise the reference serves as its own reflected form.
            throw null;
        }
        return this;
    }

    @Override
    public PropertyAccessor4.PropertyGetter getGetter() {
        return ((PropertyAccessor3)getReflected()).getGetter();
    }

    @Override
    public PropertyAccessor3.Setter getSetter() {
        return ((PropertyAccessor3)getReflected()).getSetter();
    }

    @Override
    @SinceKotlin(
            version = "1.1"
    )
    public Object getDelegate() {
        return ((PropertyAccessor3)this.getReflected()).getDelegate();
    }

    @Override
    public Object invoke() {
        // Calling the reference with no arguments reads the property's current value through get.
        return this.get();
    }
}
