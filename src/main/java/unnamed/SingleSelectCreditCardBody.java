/*
 * Builds the JSON body of a credit card request from the objects passed to the constructor.
 * buildJson writes the selected card's brand mnemonic and an operation id read from the card
 * detail's account permission. The user data is stored but is not used by buildJson.
 */
package unnamed;

import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse;

import org.jetbrains.annotations.NotNull;

/**
 * Body of the security-code request: the card as its detail names it (the full number) and its
 * brand.
 */
public final class SingleSelectCreditCardBody extends JsonBuilderBase {
    @NotNull
    public final SingleSelectCreditCardDetailResponse detailCreditCardSelect;
    @NotNull
    public final UserData userData;
    @NotNull
    public final CardItem cardSelected;

    public SingleSelectCreditCardBody(@NotNull SingleSelectCreditCardDetailResponse detailCreditCardSelect,
                                      @NotNull UserData userData, @NotNull CardItem cardSelected) {
        super();
        this.detailCreditCardSelect = detailCreditCardSelect;
        this.userData = userData;
        this.cardSelected = cardSelected;
    }

    @Override
    public void buildJson() {
        this.putValue("creditCard.creditCardAccount.brand.mnemonic", this.cardSelected.brandMnemonic);
        // This getter chain runs each time buildJson is called; a null at any link past creditCard
        // throws a NullPointerException there, because @NotNull covers only the detail object
        // itself.
        this.putValue("creditCard.creditCardAccount.customerOperationPermission.customerOperation.operationId",
                this.detailCreditCardSelect.creditCard.getCreditCardAccount().getCustomerOperationPermission().getCustomerOperation().getOperationId());
    }
}
