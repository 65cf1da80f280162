/*
 * Builds request parameters from a selected card. buildJson copies the card's brand mnemonic,
 * original codes, short and long descriptions, and its customer operation id into dotted paths
 * under creditCard.creditCardAccount.
 */
package unnamed;

import ar.bramevan.custom.common.CardItem;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardSelectedParams extends JsonBuilderBase {

    @NotNull
    public final CardItem cardSelected;

    public CreditCardSelectedParams(@NotNull CardItem cardSelected) {
        super();
        this.cardSelected = cardSelected;
        // Intrinsics throws on a null card, so buildJson can read the card's fields without
        // checking them.
        Intrinsics.checkNotNullParameter(cardSelected, "cardSelected");
    }

    @Override
    public void buildJson() {
        this.putValue("creditCard.creditCardAccount.brand.mnemonic", this.cardSelected.brandMnemonic);
        this.putValue("creditCard.creditCardAccount.brand.originalCodes", this.cardSelected.brandOriginalCodes);
        this.putValue("creditCard.creditCardAccount.brand.shortDesc", this.cardSelected.brandShortDesc);
        this.putValue("creditCard.creditCardAccount.brand.longDesc", this.cardSelected.brandLongDesc);
        this.putValue("creditCard.creditCardAccount.customerOperationPermission.customerOperation.operationId", this.cardSelected.customerOperationRelatedId);
    }
}
