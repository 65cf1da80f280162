/*
 * Describes the virtual card recharge message. The constructor stores the credentials and builds
 * two anonymous JsonBuilderBase objects. Their buildJson methods fill dotted keys from the card
 * account, amount, reserved account and device id, plus a fixed feature id. Body and metadata are
 * created once and returned as they are. getSecurity copies credential fields into a fresh
 * SecurityHeader on each call.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.saeta.data.$AutoValue_SaetaContextRequired;
import ar.bramevan.custom.saeta.data.HeaderCredentials;
import ar.bramevan.custom.saeta.data.SaetaContextRequired;

public class VirtualCardRechargeRequest extends MessageBuilder {

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "processVirtualCardSaetaRecharge";
    public final HeaderCredentials security;
    public final JsonBuilderBase body;
    public final JsonBuilderBase metadata;

    public VirtualCardRechargeRequest(SaetaContextRequired contextRequired, HeaderCredentials credentials, CardAccount cardAccount, String value, Account2 reserved, Boolean isNewCard) {
        this.security = credentials;
        // buildJson runs only when invoked later, and it reads fields from the captured objects at
        // that time, so changes made to them after construction appear in the output.
        this.body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // reserved and its productType must be non-null when the body is built.
                putValue("account.customerOperationPermission.customerOperation.subproduct.product.mnemonic", reserved.productType.mnemonic);
                putValue("account.customerOperationPermission.customerOperation.subproduct.product.shortDesc", reserved.productType.shortDesc);
                putValue("account.customerOperationPermission.customerOperation.subproduct.product.longDesc", reserved.productType.longDesc);
                putValue("account.customerOperationPermission.customerOperation.operationId", reserved.operationId);
                putValue("virtualCard.cardNumber", cardAccount.cardNumber);
                putValue("virtualCard.amountRecharge", value);
                putValue("generic.invokedFrom", "FROM_APP");
                // Booleans are sent as the strings "true" or "false".
                putValue("virtualCard.ownCard", cardAccount.ownCard ? "true" : "false");
                // isNewCard is unboxed here and below, so a null value throws
                // NullPointerException.
                putValue("generic.addNewVirtualCardBookSaeta", isNewCard ? "true" : "false");
                // contextRequired must be an $AutoValue_SaetaContextRequired instance, or this
                // cast throws ClassCastException.
                putValue("virtualCard.device.sDeviceId", (($AutoValue_SaetaContextRequired) contextRequired).deviceId);
                // Alias and institution id are written only when the flag sent above is "true".
                if(isNewCard) {
                    putValue("virtualCardBook.alias", cardAccount.alias);
                    putValue("virtualCardBook.institution.sIntitutionId", cardAccount.idInstitution);
                }
            }
        };
        this.metadata = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // The metadata is always the same single feature id, whatever the inputs.
                putValue("featureId", "ROL@RecargarTarjetaVirtualSaeta");
            }
        };
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // A new header is built per call from the stored credentials, so editing the returned
        // header leaves later calls unaffected.
        SecurityHeader securityHeader = new SecurityHeader();
        securityHeader.authenticationMethodSchema = security.authMethodSchema;
        securityHeader.authenticationMethodWeighting = security.authMethodWeighting;
        securityHeader.keyAlias = security.keyAlias;
        securityHeader.keyValue = security.keyValue;
        securityHeader.method = security.method;
        return securityHeader;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }
}
