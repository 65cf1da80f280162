package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for service verifyCustomerChallenge, version 1.0 (reply: VerifyCustomerChallengeRes).
 * It sends back what verifyCustomer answered (key type, pre-adhesion token, prospect, entity,
 * birth date) with the alias and the temporal answer of the self-management flow; the system
 * user goes in the metadata.
 */
public class VerifyChallengeRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "verifyCustomerChallenge";
    public static final String VERSION = "1.0";

    public final JsonBuilderBase body;
    public final RequestHeader metadata;

    public VerifyChallengeRequest(final String aliasConcat, final String temporalAuthenticationAnswer, final String keyType,
                                  final String preAdhesionToken, final String prospectId, final String entityBV,
                                  final String birthDate, final String isSmsEnabled, RequestHeader metadata) {
        this.metadata = metadata;
        this.body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // The paths are those verifyCustomer answered with (see VerifyCustomerRes).
                putValue("authentication.alias", aliasConcat);
                putValue("authentication.temporalAuthenticationAnswer", temporalAuthenticationAnswer);
                putValue("keyType.mnemonic", keyType);
                putValue("preAdhesionToken.value", preAdhesionToken);
                putValue("prospect.prospectId", prospectId);
                putValue("customer.entityBV", entityBV);
                putValue("basicIndividualData.sBirthDate", birthDate);
                addAttribute("/generic/isSmsEnabled", new XmlNode.Attribute2("type", "java.lang.Boolean"));
                putValue("generic.isSmsEnabled", isSmsEnabled);
            }
        };
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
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
