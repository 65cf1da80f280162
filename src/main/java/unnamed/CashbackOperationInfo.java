/*
 * Holds one cashback operation as mutable public fields: image URL, commerce, currency, amount,
 * creation date and bank identification. Equality, hashing and the text form all use these six
 * fields in the same order. Changing a field after the object has been used as a hash key changes
 * its hash.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CashbackOperationInfo {
    @Nullable
    public String imageUrl;
    @Nullable
    public Commerce2 commerce;
    @Nullable
    public InsuranceCompany2 currency;
    @Nullable
    public Double amount;
    @NotNull
    public String createDate;
    @Nullable
    public String bankIdentification;

    @Override
    public boolean equals(@Nullable Object o) {
        // A same reference returns true at once. Otherwise each field pair goes through
        // Intrinsics.areEqual, which counts two nulls as equal, and the first mismatch returns
        // false.
        if (this != o) {
            if (!(o instanceof CashbackOperationInfo)) {
                return false;
            }

            CashbackOperationInfo other = (CashbackOperationInfo) o;
            if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.commerce, other.commerce)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.currency, other.currency)) {
                return false;
            }

            // Double.equals counts NaN as equal to NaN and 0.0 as different from -0.0, unlike a
            // primitive == comparison.
            if (!Intrinsics.areEqual(this.amount, other.amount)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.createDate, other.createDate)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.bankIdentification, other.bankIdentification)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash, or 0 for a null field, is added to the running result and then
        // multiplied by 31. createDate goes through CommonHelpers.addHashCodeAndMultiply with the
        // same multiplier, and the last field is added without a multiplication.
        String imageUrl = this.imageUrl;
        int result = (imageUrl == null ? 0 : imageUrl.hashCode()) * 31;
        Commerce2 commerce = this.commerce;
        result = (result + (commerce == null ? 0 : commerce.hashCode())) * 31;
        InsuranceCompany2 currency = this.currency;
        result = (result + (currency == null ? 0 : currency.hashCode())) * 31;
        Double amount = this.amount;
        result = (result + (amount == null ? 0 : amount.hashCode())) * 31;
        result = CommonHelpers.addHashCodeAndMultiply(this.createDate, result, 31);
        String bankIdentification = this.bankIdentification;
        return result + (bankIdentification != null ? bankIdentification.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Produces "CashbackOperationInfo(imageUrl=..., commerce=..., ...)", listing fields in
        // declaration order; StringBuilder.append writes "null" for null fields and the nested
        // objects' toString for the rest.
        return CommonHelpers.appendStringChar(CommonHelpers.newBuilderWithString("CashbackOperationInfo(imageUrl=").append(this.imageUrl).append(", commerce=").append(this.commerce).append(", currency=").append(this.currency).append(", amount=").append(this.amount).append(", createDate=").append(this.createDate).append(", bankIdentification="), this.bankIdentification, ')');
    }

}
