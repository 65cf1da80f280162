/*
 * Holds a Gson-mapped reply that carries a flag and a list of wallet cards, with value equality,
 * hashing and text output over both fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CardsToAddResponse {

    @SerializedName("hasCards")
    public boolean hasCards;

    @SerializedName("walletCards")
    @NotNull
    public List<WalletCard> walletCards;

    public CardsToAddResponse(boolean hasCards, @NotNull List<WalletCard> walletCards) {
        // A null list is rejected here, so equals, hashCode and toString can use walletCards
        // without null checks.
        Intrinsics.checkNotNullParameter(walletCards, "walletCards");
        this.hasCards = hasCards;
        this.walletCards = walletCards;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CardsToAddResponse)) {
            return false;
        } else {
            CardsToAddResponse other = (CardsToAddResponse) o;
            if (this.hasCards != other.hasCards) {
                return false;
            } else {
                // Lists compare element by element in order, so two responses with the same flag
                // and the same cards in the same order are equal.
                return Intrinsics.areEqual(this.walletCards, other.walletCards);
            }    }
    }

    @Override
    public int hashCode() {
        // The hash starts at 1 for true and 0 for false, then folds in the list hash; for example,
        // true with a list hashing to 5 gives 1*31+5 = 36.
        int result = this.hasCards ? 1 : 0;
        result = result * 31 + this.walletCards.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "CardsToAddResponse(hasCards=" + this.hasCards + ", " +
               "walletCards=" + this.walletCards + ')';
    }
}
