/*
 * Immutable value that holds a virtual card, a flag for whether the customer has one, and the
 * customer id. Equality, hashing and text form all cover these three fields. The constructor
 * rejects a null card or id, so equals and hashCode can call methods on both without null guards.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SaetaByCustomerResponse {
    @NotNull
    public final Card virtualCardSaeta;
    public final boolean hasVirtualCard;
    @NotNull
    public final String customerId;

    public SaetaByCustomerResponse(@NotNull Card virtualCardSaeta, boolean hasVirtualCard,
                                   @NotNull String customerId) {
        // checkNotNullParameter throws, naming the parameter, when the value is null, and the card
        // is checked before the id.
        Intrinsics.checkNotNullParameter(virtualCardSaeta, "virtualCardSaeta");
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        this.virtualCardSaeta = virtualCardSaeta;
        this.hasVirtualCard = hasVirtualCard;
        this.customerId = customerId;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;
        // instanceof also rejects null and any other type.
        if (!(other instanceof SaetaByCustomerResponse))
            return false;
        SaetaByCustomerResponse that = (SaetaByCustomerResponse) other;
        if (!Intrinsics.areEqual(this.virtualCardSaeta, that.virtualCardSaeta))
            return false;
        if (this.hasVirtualCard != that.hasVirtualCard)
            return false;
        if (!Intrinsics.areEqual(this.customerId, that.customerId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.virtualCardSaeta.hashCode();
        // Uses the usual 31-multiplier combine: with card hash 7, the flag true and id hash 5, the
        // result is (7*31 + 1)*31 + 5 = 6763.
        result = result * 31 + (this.hasVirtualCard ? 1 : 0);
        result = result * 31 + this.customerId.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Gives, for example, "SaetaByCustomerResponse(virtualCardSaeta=<card text>,
        // hasVirtualCard=true, customerId=42)".
        StringBuilder sb = new StringBuilder();
        sb.append("SaetaByCustomerResponse(virtualCardSaeta=");
        sb.append(this.virtualCardSaeta);
        sb.append(", hasVirtualCard=");
        sb.append(this.hasVirtualCard);
        sb.append(", customerId=");
        sb.append(this.customerId);
        sb.append(')');
        return sb.toString();
    }
}
