package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for the amounts and limits of one credit card, keyed by the card's customer operation
 * id and its related (back office) customer operation id. The session user goes in the metadata.
 */
public class CardActionRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectCreditCardAvailableLimits";
    public static final String VERSION = "1.0";
    public final String customerOperationId;
    public final String relatedCustomerOperationId;
    public final ExecutingOperatorBody metadata;

    public CardActionRequest(String customerOperationId, String relatedCustomerOperationId, String userId) {
        this.customerOperationId = customerOperationId;
        this.relatedCustomerOperationId = relatedCustomerOperationId;
        this.metadata = new ExecutingOperatorBody(userId);
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("creditCard.customerOperationPermission.customerOperation.customerOperationId", customerOperationId);
                putValue("creditCard.customerOperationPermission.customerOperation.relatedCustomerOperationId", relatedCustomerOperationId);
            }
        };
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
