/*
 * Describes the processCreditCardLossAndStolen call, version 1.0, as a MessageBuilder. The body
 * maps the card identifier and the complaint details onto dotted JSON paths, the metadata carries
 * only the feature id, and the security section is the header given at construction. All five
 * constructor arguments are required and are checked before any field is stored.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.login.UserData;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardLossRequest extends MessageBuilder {

    @NotNull
    public final String idCardNumber;

    @NotNull
    public final UserData userData;

    @NotNull
    public final DataComplaint dataComplaint;

    @NotNull
    public final SecurityHeader securityHeader;

    @NotNull
    public final String featureId;

    @NotNull
    public static final String SERVICE_NAME = "processCreditCardLossAndStolen";

    @NotNull
    public static final String VERSION = "1.0";

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Every argument is checked before any field is assigned, so a null argument fails
     * construction here instead of surfacing later inside buildJson.
     */
    public CreditCardLossRequest(@NotNull String idCardNumber, @NotNull UserData userData, @NotNull DataComplaint dataComplaint, @NotNull SecurityHeader securityHeader, @NotNull String featureId) {
        Intrinsics.checkNotNullParameter(idCardNumber, "idCardNumber");
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(dataComplaint, "dataComplaint");
        Intrinsics.checkNotNullParameter(securityHeader, "securityHeader");
        Intrinsics.checkNotNullParameter(featureId, "featureId");
        this.idCardNumber = idCardNumber;
        this.userData = userData;
        this.dataComplaint = dataComplaint;
        this.securityHeader = securityHeader;
        this.featureId = featureId;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        // A new builder is returned on each call, and it reads dataComplaint's fields when
        // buildJson runs, not when getBody is called.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // Keys are dotted paths, so bankId lands under
                // creditCard.customerOperationPermission.customerOperation.entityNumber, next to
                // the card id that is stored as operationId.
                putValue("creditCard.customerOperationPermission.customerOperation.entityNumber", CreditCardLossRequest.this.dataComplaint.bankId);
                putValue("creditCard.addressTypeCode.mnemonic", CreditCardLossRequest.this.dataComplaint.addressCode);
                putValue("creditCard.customerOperationPermission.customerOperation.operationId", CreditCardLossRequest.this.idCardNumber);
                putValue("creditCard.lossDate", CreditCardLossRequest.this.dataComplaint.lossDate);
                putValue("creditCard.lostDocumentation", CreditCardLossRequest.this.dataComplaint.lostDocumentation);
                // Only the mnemonic of lostReason is sent, so the complaint must carry a
                // lostReason for buildJson to succeed.
                putValue("creditCard.lossReason.mnemonic", CreditCardLossRequest.this.dataComplaint.lostReason.mnemonic);
                putValue("creditCard.replacementCode.mnemonic", CreditCardLossRequest.this.dataComplaint.replacementCode);
            }
        };
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("featureId", CreditCardLossRequest.this.featureId);
            }
        };
    }

    @Override
    @NotNull
    public JsonBuilderBase getSecurity() {
        return this.securityHeader;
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

    /**
     * Has no members; its constructor ignores the marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
