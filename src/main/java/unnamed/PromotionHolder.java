/*
 * Wraps a single PaymentPromotion with value semantics. equals, hashCode and toString all delegate
 * to that one field, so two holders are equal exactly when their promotions are equal.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionHolder {

    @NotNull
    public PaymentPromotion promotion;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PromotionHolder)) {
            return false;
        }

        PromotionHolder promotionHolder = (PromotionHolder) obj;

        // areEqual handles null on either side before calling equals.
        return Intrinsics.areEqual(this.promotion, promotionHolder.promotion);
    }

    @Override
    public int hashCode() {
        // Relies on promotion being non-null, as its annotation states.
        return this.promotion.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        // Produces text such as "Promotion(promotion=" followed by the promotion's own toString
        // and a closing parenthesis.
        stringBuilder.append("Promotion(promotion=");
        stringBuilder.append(this.promotion);
        stringBuilder.append(')');

        return stringBuilder.toString();
    }
}
