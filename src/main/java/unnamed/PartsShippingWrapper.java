package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * One entry of a mail provider's shipment list: wraps the shipment the service sends under
 * "partsShipping".
 */
public final class PartsShippingWrapper {
    @NotNull
    public PartsShipping partsShipping;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PartsShippingWrapper)) return false;
        return Intrinsics.areEqual(this.partsShipping, ((PartsShippingWrapper) other).partsShipping);
    }

    @Override
    public int hashCode() {
        return this.partsShipping.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "PartsShippingWrapper(partsShipping=" + this.partsShipping + ')';
    }
}
