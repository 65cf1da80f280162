/*
 * Holds an optional InsuranceCompany2 product and bases all value behaviour on it alone. Two
 * instances are equal when their products are equal or both null. The hash is the product's hash,
 * or 0 for null. toString prints Subproduct(product=...).
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Subproduct2
{
    @Nullable
    public InsuranceCompany2 product;

    @Override
    @NotNull
    public String toString()
    {
        return CommonHelpers.newBuilderWithString("Subproduct(product=").append(this.product).append(')').toString();
    }

    @Override
    public int hashCode()
    {
        InsuranceCompany2 insuranceCompany2 = this.product;
        if (insuranceCompany2 != null)
        {
            return insuranceCompany2.hashCode();
        }
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof Subproduct2))
        {
            return false;
        }
        Subproduct2 subproduct = (Subproduct2) obj;
        if (!Intrinsics.areEqual(this.product, subproduct.product))
        {
            return false;
        }
        return true;
    }
}
