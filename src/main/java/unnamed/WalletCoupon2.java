/*
 * Mutable holder of four nullable coupon fields with value semantics: equals compares all four
 * with null-safe equality, hashCode combines them in the same order, and toString prints them in a
 * WalletCoupon(...) form.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data model for a wallet coupon.
 */
public final class WalletCoupon2 {
    @Nullable
    public Double amount;

    @Nullable
    public String description;

    @Nullable
    public String referenceNumber;

    @Nullable
    public String collectDate;

    public WalletCoupon2() {
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so amount follows
     * Double.equals, where 0.0 and -0.0 differ.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;
        if (!(other instanceof WalletCoupon2))
            return false;
        WalletCoupon2 that = (WalletCoupon2) other;
        if (!Intrinsics.areEqual(this.amount, that.amount))
            return false;
        if (!Intrinsics.areEqual(this.description, that.description))
            return false;
        if (!Intrinsics.areEqual(this.referenceNumber, that.referenceNumber))
            return false;
        if (!Intrinsics.areEqual(this.collectDate, that.collectDate))
            return false;
        return true;
    }

    public int hashCode() {
        // Each field adds its hash, null counting as 0, and the running result is multiplied by 31
        // before each later field. Example: with only amount set, the result is amount.hashCode()
        // times 29791, which is 31 cubed. Because the fields are mutable, changing one after the
        // object is stored in a hash-based collection changes its hash.
        int result = (this.amount != null ? this.amount.hashCode() : 0);
        result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
        result = 31 * result + (this.referenceNumber != null ? this.referenceNumber.hashCode() : 0);
        result = 31 * result + (this.collectDate != null ? this.collectDate.hashCode() : 0);
        return result;
    }

    @NotNull
    public String toString() {
        // The printed name is WalletCoupon, and a null field prints as null; the closing
        // parenthesis is appended by CommonHelpers.
        StringBuilder builder = CommonHelpers.newBuilderWithString("WalletCoupon(amount=");
        builder.append(this.amount);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", referenceNumber=");
        builder.append(this.referenceNumber);
        builder.append(", collectDate=");
        return CommonHelpers.appendStringChar(builder, this.collectDate, ')');
    }
}
