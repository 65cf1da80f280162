/*
 * Value holder for a payment method's promotions, with Kotlin-style equals, hashCode and toString.
 * equals compares cumulativeAmount, then paymentMethodId, then promotions, and tolerates nulls
 * through Intrinsics.areEqual. hashCode combines all three fields. toString labels its output
 * "PromotionbyPaymentMethod".
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodPromotion {
    @NotNull
    public List<PromotionHolder> promotions;
    @NotNull
    public String paymentMethodId;
    @NotNull
    public String cumulativeAmount;

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaymentMethodPromotion)) {
            return false;
        } else {
            PaymentMethodPromotion that = (PaymentMethodPromotion) other;
            if (!Intrinsics.areEqual(this.cumulativeAmount, that.cumulativeAmount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.paymentMethodId, that.paymentMethodId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.promotions, that.promotions);
            }
        }
    }

    public int hashCode() {
        // All three fields must be set before hashCode is called, because it calls hashCode on
        // cumulativeAmount and promotions directly.
        int result = this.cumulativeAmount.hashCode() * 31;
        result = CommonHelpers.hashTimes(this.paymentMethodId, result, 31);
        return result + this.promotions.hashCode();
    }

    @NotNull
    public String toString() {
        StringBuilder builder = CommonHelpers.newBuilderWithString("PromotionbyPaymentMethod(cumulativeAmount=");
        builder = builder.append(this.cumulativeAmount).append(", paymentMethodId=").append(this.paymentMethodId).append(", promotions=");
        return builder.append(this.promotions).append(')').toString();
    }
}
