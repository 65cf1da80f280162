/*
 * Value object for one cashback entry whose five nullable fields are set from outside. Its equals,
 * hashCode and toString all read the same five fields, so two entries equal by equals always hash
 * alike.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The detail of a cashback in the wallet feed: the amount refunded, the account and bank that
 * received it, when it was created and the promotion that gave it.
 */
public final class CashbackDetailInfo {
    /**
     * A boxed Double, so an absent amount stays null instead of reading as 0.0.
     */
    @Nullable
    public Double amount;
    @Nullable
    public Bank bank;
    @Nullable
    public CustomerOperation2 customerOperation;
    @Nullable
    public String createDate;
    @Nullable
    public String promotionDetail;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof CashbackDetailInfo)) return false;
        CashbackDetailInfo that = (CashbackDetailInfo) other;
        // Each field is compared null-safely, so two entries with every field null are equal.
        return Intrinsics.areEqual(this.amount, that.amount)
                && Intrinsics.areEqual(this.bank, that.bank)
                && Intrinsics.areEqual(this.customerOperation, that.customerOperation)
                && Intrinsics.areEqual(this.createDate, that.createDate)
                && Intrinsics.areEqual(this.promotionDetail, that.promotionDetail);
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier hash, with null counted as 0; with only createDate = "a" (hash
        // 97) set, the steps give 0, 0, 0, 97, and then 97 * 31 = 3007.
        int result = this.amount == null ? 0 : this.amount.hashCode();
        result = result * 31 + (this.bank == null ? 0 : this.bank.hashCode());
        result = result * 31 + (this.customerOperation == null ? 0 : this.customerOperation.hashCode());
        result = result * 31 + (this.createDate == null ? 0 : this.createDate.hashCode());
        return result * 31 + (this.promotionDetail == null ? 0 : this.promotionDetail.hashCode());
    }

    @Override
    public String toString() {
        // The label reads "CashbackDetail", not the class name.
        return "CashbackDetail(amount=" + this.amount + ", bank=" + this.bank + ", customerOperation="
                + this.customerOperation + ", createDate=" + this.createDate + ", promotionDetail=" + this.promotionDetail + ')';
    }
}
