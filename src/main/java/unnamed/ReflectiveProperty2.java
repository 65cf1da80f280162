package unnamed;

import kotlin.SinceKotlin;

public abstract class ReflectiveProperty2 extends PropertyReferenceImpl2 implements PropertyGetter {

	public ReflectiveProperty2() {
	}

	/**
	 * Returns the value of this property with the specified receiver.
	 */
	@Override
	public Object invoke(Object receiver) {
		return get(receiver);
	}

	@Override
	public lu8 computeReflected() {
		// Passes itself to pt8.c and then serves as its own reflected object.
		pt8.c(this);
		return this;
	}

	@SinceKotlin(version = "1.4")
	public ReflectiveProperty2(Object receiver, Class owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
	}

	/**
	 * The getter of this property.
	 */
	@Override
	public PropertyGetter.PropertyGetterSupport getGetter() {
		// Delegates to the reflected object; the cast fails if that object does not implement
		// PropertyGetter.
		return ((PropertyGetter) getReflected()).getGetter();
	}
}
