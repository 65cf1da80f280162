/*
 * Describes a request to the singleSelectCreditCardPauseState service, version 1.0, built from the
 * user's data, a card item and a card number. getBody returns a new JSON builder that sends the
 * card number as the operation id, together with the user's identification type, number and
 * gender. getMetadata and getSecurity return null. The constructor rejects null for all three
 * arguments, naming the parameter that failed.
 */
package unnamed;

import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SingleSelectCreditCardPauseRequest extends MessageBuilder {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public static final String SERVICE_NAME = "singleSelectCreditCardPauseState";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public CardItem cardItem;
    @NotNull
    public String cardNumber;
    @NotNull
    public UserData userData;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public SingleSelectCreditCardPauseRequest(@NotNull UserData userData2, @NotNull CardItem cardItem2, @NotNull String cardNo) {
        // Each check throws with the given parameter name, before any field is assigned.
        Intrinsics.checkNotNullParameter(userData2, "userData");
        Intrinsics.checkNotNullParameter(cardItem2, "cardItem");
        Intrinsics.checkNotNullParameter(cardNo, "cardNumber");
        this.userData = userData2;
        this.cardItem = cardItem2;
        this.cardNumber = cardNo;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        // The anonymous builder reads the outer fields only when buildJson runs, so values
        // reassigned after getBody returns are the ones sent.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("creditCard.customerOperationPermission.customerOperation.operationId", SingleSelectCreditCardPauseRequest.this.cardNumber);
                // The cast requires userData to be the AutoValue implementation; any other
                // UserData throws ClassCastException here.
                putValue("customer.identificationType.mnemonic", (($AutoValue_UserData) SingleSelectCreditCardPauseRequest.this.userData).idTypeMnemonic);
                putValue("customer.identificationNumber", (($AutoValue_UserData) SingleSelectCreditCardPauseRequest.this.userData).idNumber);
                CharSequence gender = (($AutoValue_UserData) SingleSelectCreditCardPauseRequest.this.userData).gender;
                // An empty gender is sent as NON_BINARY; a missing one stays null.
                if (gender != null && gender.length() == 0) {
                    gender = "NON_BINARY";
                }
                // A null gender reaches putValue unchanged.
                putValue("customer.basicIndividualData.sexCode.mnemonic", gender);
            }
        };
    }

    @Override
    @Nullable
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    @NotNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NotNull
    public String getVersion() {
        return VERSION;
    }
}
