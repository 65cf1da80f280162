package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The card operation a shipment belongs to, as the parts shipping service sends it; the screens
 * read its card brand.
 */
public final class CustomerOperation3 {
    @Nullable
    public InsuranceCompany2 brand;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomerOperation3)) return false;
        return Intrinsics.areEqual(brand, ((CustomerOperation3) other).brand);
    }

    @Override
    public int hashCode() {
        return brand != null ? brand.hashCode() : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "CustomerOperation(brand=" + brand + ')';
    }
}
