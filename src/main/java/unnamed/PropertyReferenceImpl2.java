/*
 * Base for Kotlin property references. Equality and hashing use the owner, name and signature.
 * Equality also compares the bound receiver. Queries about const and lateinit are answered by the
 * reflected property, and toString falls back to a plain text when reflection yields this same
 * object.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public abstract class PropertyReferenceImpl2 extends ReceiverConstants implements KProperty {
    public PropertyReferenceImpl2() {
    }

    @SinceKotlin(
            version = "1.1"
    )
    public PropertyReferenceImpl2(Object receiver) {
        super(receiver);
    }

    @SinceKotlin(
            version = "1.4"
    )
    public PropertyReferenceImpl2(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags reaches the super constructor, as its boolean argument; for example,
        // flags 3 passes true.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    @SinceKotlin(
            version = "1.1"
    )
    public KProperty getReflected() {
        // The cast assumes the reflected callable is a KProperty.
        return (KProperty)super.getReflected();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PropertyReferenceImpl2)) {
            // When the other object is a KProperty that is not of this type, it is compared with
            // the computed reflection object instead.
            return other instanceof KProperty ? other.equals(this.compute()) : false;
        } else {
            PropertyReferenceImpl2 that = (PropertyReferenceImpl2)other;
            return this.getOwner().equals(that.getOwner()) && this.getName().equals(that.getName()) && this.getSignature().equals(that.getSignature()) && Intrinsics.areEqual(this.getBoundReceiver(), that.getBoundReceiver());
        }
    }

    @Override
    public int hashCode() {
        // The bound receiver is left out of the hash. Equal objects still hash alike, because
        // equality also requires equal owner, name and signature.
        return (this.getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode();
    }

    @Override
    @SinceKotlin(
            version = "1.1"
    )
    public boolean isConst() {
        // This forces the reflected property, so it depends on compute() yielding a real property.
        return this.getReflected().isConst();
    }

    @Override
    @SinceKotlin(
            version = "1.1"
    )
    public boolean isLateinit() {
        return this.getReflected().isLateinit();
    }

    @Override
    public String toString() {
        // When compute() returns this object itself, the reflected form is unavailable, which
        // selects the fallback text.
        KCallable callable = this.compute();
        if (callable != this) {
            return callable.toString();
        } else {
            return "property " + this.getName() + " (Kotlin reflection is not available)";
        }
    }
}
