/*
 * Models a card account: it adds an account id, an institution id, an alias and an optional
 * balance to the card number and own-card flag kept by Card. One constructor takes every value;
 * the other copies the number and flag from an existing Card and leaves the balance null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CardAccount extends Card {
    @NotNull
    public static final CardAccountCompanion Companion = new CardAccountCompanion(null);
    @NotNull
    public String alias;
    @Nullable
    public Double balance;
    @NotNull
    public String id;
    @NotNull
    public String idInstitution;

    public CardAccount(@NotNull String id, @NotNull String institution, @NotNull String alias, boolean ownCard, String cardNumber, Double balance, int i) {
        // Card gets false as its third argument. The null checks run after this call, so a null
        // cardNumber reaches the Card constructor before checkNotNullParameter rejects it.
        super(cardNumber, ownCard, false);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(institution, "idInstitution");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        this.id = id;
        this.idInstitution = institution;
        this.alias = alias;
        this.balance = balance;
    }

    public CardAccount(@NotNull String id, @NotNull String idInstitution, @NotNull String alias, @NotNull Card virtualCard) {
        // virtualCard is read while the arguments to this(...) are evaluated, so a null card
        // throws a plain NullPointerException before the named check below runs.
        this(id, idInstitution, alias, virtualCard.ownCard, virtualCard.cardNumber, null, 32);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(idInstitution, "idInstitution");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(virtualCard, "virtualCardSaeta");
    }

    /**
     * Holds no members; it exists only so that the static Companion field has a type.
     */
    public static final class CardAccountCompanion {
        public CardAccountCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
