/*
 * Builds the "processQrCodeAccountActivation" message, version "1.0". Its body carries the account
 * item's customer operation id and product type mnemonic, plus the user's identification number
 * and identification type mnemonic. Both inputs are checked for null at construction and kept in
 * final fields. The body reads them when buildJson runs. Metadata and security are null.
 */
package unnamed;

import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QrCodeAccountActivationRequest extends MessageBuilder {
    @NotNull
    public static final String SERVICE_NAME = "processQrCodeAccountActivation";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final QrCodeAccountActivationRequest.Companion Companion = new QrCodeAccountActivationRequest.Companion((DefaultConstructorMarker) null);
    @NotNull
    public final AccountItem accountItem;
    @NotNull
    public final UserData userData;

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        return (JsonBuilderBase) (new JsonBuilderBase() {
            @Override
            public void buildJson() {
                this.putValue("account.customerOperationPermission.customerOperation.customerOperationId", QrCodeAccountActivationRequest.this.accountItem.customerOperationId);
                this.putValue("account.customerOperationPermission.customerOperation.subproduct.product.mnemonic", QrCodeAccountActivationRequest.this.accountItem.productTypeMnemonic);
                // userData must be an $AutoValue_UserData, or these casts throw
                // ClassCastException.
                this.putValue("customer.identificationNumber", (($AutoValue_UserData) QrCodeAccountActivationRequest.this.userData).idNumber);
                this.putValue("customer.identificationType.mnemonic", (($AutoValue_UserData) QrCodeAccountActivationRequest.this.userData).idTypeMnemonic);
            }
        });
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
        // This returns its own literal rather than SERVICE_NAME, so changing one does not change
        // the other. The same holds for getVersion and VERSION.
        return "processQrCodeAccountActivation";
    }

    @Override
    @NotNull
    public String getVersion() {
        return "1.0";
    }

    public QrCodeAccountActivationRequest(@NotNull AccountItem accountItem, @NotNull UserData userData) {
        super();
        // Both arguments are checked before either field is assigned, so a null argument leaves no
        // partly built object.
        Intrinsics.checkNotNullParameter(accountItem, "accountItem");
        Intrinsics.checkNotNullParameter(userData, "userData");
        this.accountItem = accountItem;
        this.userData = userData;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
