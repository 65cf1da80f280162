/*
 * Value holder for a single CreditCardAccount2; equality, hash and text form all derive from that
 * one field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final
class CreditCardInfo {

    @NotNull
    public CreditCardAccount2 creditCardAccount;

    @Override public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CreditCardInfo)) return false;

        final CreditCardInfo other = (CreditCardInfo) obj;
        // Intrinsics.areEqual accepts null on either side, whereas hashCode dereferences the
        // field, so hashCode relies on the @NotNull field having been set.
        if (!Intrinsics.areEqual(creditCardAccount, other.creditCardAccount)) return false;
        return true;
    }

    @Override public int hashCode() {
        return creditCardAccount.hashCode();
    }

    @NotNull @Override public String toString() {
        // The text is labelled CreditCard rather than with the class name.
        return "CreditCard(creditCardAccount=" + creditCardAccount +')';
    }

}
