/*
 * Request message for paying an invoice by barcode, supplying the parts a MessageBuilder
 * assembles: service name and version constants, metadata, security header and body. The
 * constructor rejects null arguments through Kotlin null checks. The getters build their parts
 * from the stored fields each time they are called. Metadata carries the feature id and the system
 * user id, and security copies five credential fields into a fresh SecurityHeader.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InvoiceBarCodePaymentRequest extends MessageBuilder {
    @NotNull
    public final PaymentOrderRequest body;
    @NotNull
    public final String featureId;
    @NotNull
    public final SoftTokenSchema headerCredentials;
    @NotNull
    public final String systemUserId;
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final String SERVICE_NAME = "processInvoiceServicePaymentWithBarCode";

    public InvoiceBarCodePaymentRequest(@NotNull String systemUserId, @NotNull String featureId, @NotNull SoftTokenSchema headerCredentials, @NotNull PaymentOrderRequest body) {
        // Each check throws on null and names the parameter, so the fields are assigned only after
        // all four checks pass.
        Intrinsics.checkNotNullParameter(systemUserId, "systemUserId");
        Intrinsics.checkNotNullParameter(featureId, "featureId");
        Intrinsics.checkNotNullParameter(headerCredentials, "headerCredentials");
        Intrinsics.checkNotNullParameter(body, "body");
        this.systemUserId = systemUserId;
        this.featureId = featureId;
        this.headerCredentials = headerCredentials;
        this.body = body;
    }

    @Override // unnamed.MessageBuilder
    @NotNull
    public JsonBuilderBase getBody() {
        // Returns the stored body object itself, not a copy.
        return this.body;
    }

    @Override // unnamed.MessageBuilder
    @NotNull
    public JsonBuilderBase getMetadata() {
        // A new anonymous builder is returned on each call, and its buildJson reads the outer
        // fields only when it runs, writing the system user id under the key executingOperatorId.
        return new JsonBuilderBase() {
            @Override // unnamed.JsonBuilderBase
            public void buildJson() {
                putValue("featureId", InvoiceBarCodePaymentRequest.this.featureId);
                putValue("executingOperatorId", InvoiceBarCodePaymentRequest.this.systemUserId);
            }
        };
    }

    @Override // unnamed.MessageBuilder
    @NotNull
    public JsonBuilderBase getSecurity() {
        // A new header is built on each call rather than cached.
        SecurityHeader securityHeader = new SecurityHeader();
        // Assumes headerCredentials is a HeaderCredentials2. Any other SoftTokenSchema
        // implementation throws ClassCastException on every call.
        securityHeader.authenticationMethodSchema = ((HeaderCredentials2) this.headerCredentials).authMethodSchema;
        securityHeader.authenticationMethodWeighting = ((HeaderCredentials2) this.headerCredentials).authMethodWeighting;
        securityHeader.keyAlias = ((HeaderCredentials2) this.headerCredentials).keyAlias;
        securityHeader.keyValue = ((HeaderCredentials2) this.headerCredentials).keyValue;
        securityHeader.method = ((HeaderCredentials2) this.headerCredentials).method;
        return securityHeader;
    }

    @Override // unnamed.MessageBuilder
    @NotNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override // unnamed.MessageBuilder
    @NotNull
    public String getVersion() {
        return VERSION;
    }

    /**
     * Empty holder whose constructor argument is ignored.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
