/*
 * Value holder for a single credit card, with its equality, hash and text form all derived from
 * that one field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreditCardInfo2 {
    @NotNull
    public CreditCardInfo creditCard;

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) return true;
        if (!(other instanceof CreditCardInfo2)) return false;
        CreditCardInfo2 that = (CreditCardInfo2) other;
        // Intrinsics.areEqual counts two null cards as equal and otherwise compares them with
        // equals.
        if (!Intrinsics.areEqual(this.creditCard, that.creditCard)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // This matches equals, which compares only creditCard.
        return creditCard.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // The text takes the form CreditCardInfo(creditCard=...), using the card's own toString.
        return new StringBuilder("CreditCardInfo(creditCard=").append(creditCard).append(')').toString();
    }

}
