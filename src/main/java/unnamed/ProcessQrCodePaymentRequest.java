/*
 * Builds the request message for the processQrCodePaymentByVirtualWallet service, version 1.0. The
 * body holds payment info, the device fingerprint and an access token. The metadata names the
 * feature, the executing operator and the channel, and the security header is copied from the
 * soft-token schema. setSession lets a later AuthToken replace the body's access token after
 * construction.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.UserContext;

public class ProcessQrCodePaymentRequest extends MessageBuilder implements SessionHolder {
    public static final String SERVICE_NAME = "processQrCodePaymentByVirtualWallet";
    public static final String VERSION = "1.0";
    public final QrPaymentBody processQrCodePaymentByVirtualWalletBody;
    public final SoftTokenSchema headerCredentials;
    public final JsonBuilderBase metadata;

    public ProcessQrCodePaymentRequest(final UserContext userContext, final QrPaymentInfo info,
                                       final DeviceFingerprint fingerprint,
                                       final SoftTokenSchema schema, final String featureId) {
        // The body starts with the access token from the user context, which must be an
        // $AutoValue_UserContext.
        processQrCodePaymentByVirtualWalletBody = new QrPaymentBody(info, fingerprint, (($AutoValue_UserContext) userContext).token.accessToken);
        headerCredentials = schema;
        // An anonymous builder captures featureId and userContext, so systemUserId is read each
        // time buildJson runs, not during construction.
        metadata = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("featureId", featureId);
                putValue("executingOperatorId", (($AutoValue_UserContext) userContext).systemUserId);
                putValue("executingChannel.mnemonic", "MB");
            }
        };
    }

    @Override
    public void setSession(final AuthToken authToken) {
        // A null token leaves the body's current token in place. A non-null token must be an
        // AccessToken, or the cast throws.
        if (null != authToken)
            processQrCodePaymentByVirtualWalletBody.accessToken = ((AccessToken) authToken).accessToken;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.processQrCodePaymentByVirtualWalletBody;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // A new security header is built on each call from the soft-token schema, which must be a
        // HeaderCredentials2.
        final SecurityHeader credentials = new SecurityHeader();
        final HeaderCredentials2 schema = (HeaderCredentials2) headerCredentials;
        credentials.authenticationMethodSchema = schema.authMethodSchema;
        credentials.authenticationMethodWeighting = schema.authMethodWeighting;
        credentials.keyAlias = schema.keyAlias;
        credentials.keyValue = schema.keyValue;
        credentials.method = schema.method;
        return credentials;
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
