/*
 * A request message whose body is built late: each getBody call returns a new anonymous builder
 * that reads account and userData only when buildJson runs, so both must be non-null by then. The
 * service name and version are constants returned by their getters.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

/**
 * Request for the payment QR of an account: the account's operation and product, and the customer
 * identified as in CommerceRegistrationRequest. The reply carries "qrCodeAccount"
 * (QRCodeAccountResponse). Only the body is sent.
 */
public final class QrCodeAccountRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectQrCodeAccount";
    public static final String VERSION = "1.0";

    public final UserData userData;
    public final AccountItem account;

    public QrCodeAccountRequest(UserData userData, AccountItem account) {
        this.userData = userData;
        this.account = account;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // The product mnemonic and the operation id share the
                // account.customerOperationPermission.customerOperation prefix, so they end up in
                // one nested object.
                putValue("account.customerOperationPermission.customerOperation.subproduct.product.mnemonic", account.productTypeMnemonic);
                putValue("account.customerOperationPermission.customerOperation.customerOperationId", account.customerOperationId);
                // userData is cast to $AutoValue_UserData to reach idTypeMnemonic and idNumber, so
                // it must be that type or a subclass; any other type throws ClassCastException.
                putValue("customer.identificationType.mnemonic", (($AutoValue_UserData) userData).idTypeMnemonic);
                putValue("customer.identificationNumber", (($AutoValue_UserData) userData).idNumber);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
