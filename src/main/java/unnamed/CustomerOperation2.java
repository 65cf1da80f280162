/*
 * Holds a customer operation in four nullable fields, with value equality and a one-line label
 * built by describe. hashCode and equals both use all four fields, so objects that are equal get
 * equal hashes. toString lists the fields in the same order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerOperation2 {

    @Nullable
    public String operationId;

    @Nullable
    public Subproduct2 subproduct;

    @Nullable
    public Customer2 customer;

    @Nullable
    public InsuranceCompany2 currency;

    @NotNull
    public final String describe() {
        // Falls back to an empty string when the subproduct, its product or that product's short
        // description is null.
        String productDesc = this.subproduct == null || subproduct.product == null || subproduct.product.shortDesc == null ? "" : subproduct.product.shortDesc;
        // A missing currency or currency description yields "$". For example, product "CA" and no
        // currency give "CA$" followed by the masked operation id, with no separators.
        String currencyDesc = this.currency == null || currency.shortDesc == null ? "$" : currency.shortDesc;
        StringBuilder append = (new StringBuilder()).append(productDesc).append(currencyDesc).append(MaskUtil.maskOperationId(this.operationId));
        return append.toString();
    }

    @Override
    @NotNull
    public String toString() {
        return "CustomerOperation(operationId=" + this.operationId + ", subproduct=" + this.subproduct + ", customer=" + this.customer + ", currency=" + this.currency + ')';
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-based combination in which each null field contributes 0, so an
        // all-null instance hashes to 0.
        int result = this.operationId == null ? 0 : operationId.hashCode();
        result = result * 31 + (this.subproduct == null ? 0 : subproduct.hashCode());
        result = result * 31 + (this.customer == null ? 0 : customer.hashCode());
        result = result * 31 + (this.currency == null ? 0 : currency.hashCode());
        return result;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The same reference returns true at once, and null or another type fails instanceof and
        // returns false. Otherwise each field must match under the null-aware Intrinsics.areEqual.
        if(this != o) {
            CustomerOperation2 other;
            if(o instanceof CustomerOperation2) {
                other = (CustomerOperation2)o;
                if(!Intrinsics.areEqual(this.operationId, other.operationId)) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.subproduct, other.subproduct)) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.customer, other.customer)) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.currency, other.currency)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
