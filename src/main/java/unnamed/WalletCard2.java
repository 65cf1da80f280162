package unnamed;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents a Wallet Card with a unique identification.
 */
public final class WalletCard2 {
    @NotNull
    public final String cardIdentification;

    /**
     * Creates a card with the given identification.
     *
     * @param cardIdentification the identification of the card
     */
    public WalletCard2(@NotNull String cardIdentification) {
        this.cardIdentification = cardIdentification;
    }

    /**
     * Checks whether two cards are equal based on their identification.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof WalletCard2)) return false;
        WalletCard2 that = (WalletCard2) other;
        return Objects.equals(this.cardIdentification, that.cardIdentification);
    }

    /**
     * Returns a hash code value for the object, based on its card identification.
     */
    @Override
    public int hashCode() {
        // Uses only cardIdentification, matching equals. The field is @NotNull, so no null check
        // is done here, while equals tolerates null through Objects.equals.
        return this.cardIdentification.hashCode();
    }

    /**
     * Returns a string representation of the card.
     */
    @Override
    @NotNull
    public String toString() {
        // The text says WalletCardX, not the class name.
        StringBuilder sb = new StringBuilder("WalletCardX(cardIdentification=");
        sb.append(this.cardIdentification).append(')');
        return sb.toString();
    }
}
