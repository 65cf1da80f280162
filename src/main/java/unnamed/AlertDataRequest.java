package unnamed;

import androidx.annotation.NonNull;

/**
 * Loads the cards held under the customer's identification (type mnemonic and number), so the
 * alert settings can list additional cards. The reply carries "creditCards" and "cardDbs", which
 * CardDataCallbackWrapper stores. The user id and page (role) go in the metadata, as for the
 * customer operation query.
 */
public class AlertDataRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectAdditionalCardByCustomer";
    public static final String VERSION = "1.0";

    public final String userId;
    public final String rol;
    public final String identificationType;
    public final String identificationNumber;

    public AlertDataRequest(String userId, String rol, String identificationType, String identificationNumber) {
        this.userId = userId;
        this.rol = rol;
        this.identificationType = identificationType;
        this.identificationNumber = identificationNumber;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("systemUser.userId", userId);
                putValue("customer.identificationType.mnemonic", identificationType);
                putValue("customer.identificationNumber", identificationNumber);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return new OperatorFeatureRequest2(userId, rol);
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
