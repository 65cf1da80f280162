/*
 * Value object for a payment promotion. It holds the amount, cashback, display texts, identifiers,
 * value and value type, and the supported payment method. equals, hashCode and toString each cover
 * all nine fields in declaration order, so instances with equal fields compare equal and hash
 * alike.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentPromotion {
    /**
     * Every field is annotated non-null; hashCode depends on this because it calls hashCode on
     * each field without a null check.
     */
    @NotNull
    public String amount;
    @NotNull
    public String calculatedCashback;
    @NotNull
    public String discountMode;
    @NotNull
    public String mainTitle;
    @NotNull
    public String promotionId;
    @NotNull
    public String promotionValue;
    @NotNull
    public PromotionValueType promotionValueType;
    @NotNull
    public String slugDescription;
    @NotNull
    public SupportedPaymentMethod supportedPaymentMethod;

    /**
     * Uses instanceof rather than getClass; because the class is final, only PaymentPromotion
     * instances can pass.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        else if (!(object instanceof PaymentPromotion)) {
            return false;
        }
        final PaymentPromotion promotion = (PaymentPromotion)object;
        // Intrinsics.areEqual is Kotlin's null-aware equals, so these comparisons do not throw
        // even if a field holds null.
        if (!Intrinsics.areEqual(this.amount, promotion.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.calculatedCashback, promotion.calculatedCashback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountMode, promotion.discountMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainTitle, promotion.mainTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promotionId, promotion.promotionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promotionValue, promotion.promotionValue)) {
            return false;
        }
        // The value type and the payment method are compared through their own equals
        // implementations.
        if (!Intrinsics.areEqual(this.promotionValueType, promotion.promotionValueType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slugDescription, promotion.slugDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supportedPaymentMethod, promotion.supportedPaymentMethod)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Nested 31-fold over the nine fields in declaration order, seeded with amount's hash
        // rather than 1; int overflow simply wraps around.
        return (((((((this.amount.hashCode() * 31 + this.calculatedCashback.hashCode()) * 31 + this.discountMode.hashCode()) * 31 + this.mainTitle.hashCode()) * 31 + this.promotionId.hashCode()) * 31 + this.promotionValue.hashCode()) * 31 + this.promotionValueType.hashCode()) * 31 + this.slugDescription.hashCode()) * 31 + this.supportedPaymentMethod.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "Promotion(amount=" + this.amount + ", calculatedCashback=" + this.calculatedCashback + ", discountMode=" + this.discountMode + ", mainTitle=" + this.mainTitle + ", promotionId=" + this.promotionId + ", promotionValue=" + this.promotionValue + ", promotionValueType=" + this.promotionValueType + ", slugDescription=" + this.slugDescription + ", supportedPaymentMethod=" + this.supportedPaymentMethod + ')';
    }
}
