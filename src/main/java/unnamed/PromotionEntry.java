/*
 * A wrapper compared by its one field: equals and hashCode both defer to promotionbyPaymentMethod,
 * so entries with equal promotions are equal.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * One entry of the promotions-by-payment-method answer: it wraps the promotions of one payment
 * method.
 */
public final class PromotionEntry {
    @NotNull
    public PaymentMethodPromotion promotionbyPaymentMethod;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof PromotionEntry)) return false;
        return Intrinsics.areEqual(this.promotionbyPaymentMethod, ((PromotionEntry) other).promotionbyPaymentMethod);
    }

    @Override
    public int hashCode() {
        // Hashes the wrapped value directly, so equal entries hash alike.
        return this.promotionbyPaymentMethod.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // Prints the wrapped value's own toString inside the entry's name.
        return "PromotionEntry(promotionbyPaymentMethod=" + this.promotionbyPaymentMethod + ')';
    }
}
