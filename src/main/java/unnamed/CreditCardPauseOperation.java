/*
 * Describes the "processCreditCardPauseState" request, version 1.0. The constructor only
 * null-checks and stores the card operation id, user data, user id and target state. getBody and
 * getMetadata return new JsonBuilderBase objects whose buildJson writes those values into dotted
 * paths. There is no security section, and the Companion holds nothing.
 */
package unnamed;

import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardPauseOperation extends MessageBuilder {
    @NotNull
    public static final CreditCardPauseOperation.Companion Companion = new CreditCardPauseOperation.Companion((DefaultConstructorMarker)null);
    @NotNull
    public static final String SERVICE_NAME = "processCreditCardPauseState";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public final String idCardNumber;
    @NotNull
    public final UserData userData;
    @NotNull
    public final String userId;
    @NotNull
    public final String newStatus;

    /**
     * Each Intrinsics check throws on a null argument, so every field is non-null once
     * construction finishes.
     */
    public CreditCardPauseOperation(@NotNull String idCardNumber, @NotNull UserData userData, @NotNull String userId, @NotNull String newStatus) {
        Intrinsics.checkNotNullParameter(idCardNumber, "idCardNumber");
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(newStatus, "newStatus");
        this.idCardNumber = idCardNumber;
        this.userData = userData;
        this.userId = userId;
        this.newStatus = newStatus;

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        // Each call returns a new anonymous builder that reads the outer final fields when
        // buildJson runs.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // The stored card id goes under operationId. Identification type and number come
                // from the user data, which must be an $AutoValue_UserData instance or the cast
                // fails.
                this.putValue("creditCard.customerOperationPermission.customerOperation.operationId", CreditCardPauseOperation.this.idCardNumber);
                this.putValue("customer.identificationType.mnemonic", (($AutoValue_UserData) CreditCardPauseOperation.this.userData).idTypeMnemonic);
                this.putValue("customer.identificationNumber", (($AutoValue_UserData) CreditCardPauseOperation.this.userData).idNumber);
                this.putValue("creditCard.creditCardPauseState.mnemonic", CreditCardPauseOperation.this.newStatus);
            }
        };
    }

    @Override
    @Nullable
    public JsonBuilderBase getMetadata() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                this.putValue("executingOperatorId", CreditCardPauseOperation.this.userId);
                // The executing channel is always "MB", whatever the constructor received.
                this.putValue("executingChannel.mnemonic", "MB");
            }
        };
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
