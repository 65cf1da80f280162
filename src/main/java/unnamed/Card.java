package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A SAETA virtual transport card: its number, whether it is the customer's own card, and whether
 * it is associated to this device. A card without a number ("") stands for "no own card".
 */
public class Card {
    @NotNull
    public String cardNumber;
    public boolean ownCard;
    public boolean associatedToDevice;

    public Card() {
        this("", false, false);
    }

    public Card(@NotNull String cardNumber, boolean ownCard, boolean associatedToDevice) {
        this.cardNumber = cardNumber;
        this.ownCard = ownCard;
        this.associatedToDevice = associatedToDevice;
    }
}
