package unnamed;

import androidx.annotation.NonNull;

/**
 * Request that checks the session user's identification before the loan flows: the body carries
 * the user id and the identification number and type. The answer's
 * generic.identificationValid is read by ValidationResult.
 */
public class ServiceRequestBuilder extends MessageBuilder {
    public static final String SERVICE_NAME = "verifyCustomerIdentificationValid";
    public static final String VERSION = "1.0";

    public final Body body;

    public ServiceRequestBuilder(String userId, String identificationNumber, String identificationTypeMnemonic) {
        this.body = new Body(userId, identificationNumber, identificationTypeMnemonic);
    }

    /** User id under systemUser, identification under customer. */
    public static class Body extends JsonBuilderBase {
        public final String userId;
        public final String identificationNumber;
        public final String identificationTypeMnemonic;

        public Body(String userId, String identificationNumber, String identificationTypeMnemonic) {
            this.userId = userId;
            this.identificationNumber = identificationNumber;
            this.identificationTypeMnemonic = identificationTypeMnemonic;
        }

        @Override
        public void buildJson() {
            putValue("systemUser.userId", userId);
            putValue("customer.identificationNumber", identificationNumber);
            putValue("customer.identificationType.mnemonic", identificationTypeMnemonic);
        }
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }
}
