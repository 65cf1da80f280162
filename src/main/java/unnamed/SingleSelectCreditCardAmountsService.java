/*
 * Describes one service request through MessageBuilder: service name, version, a CreditCard body
 * and metadata built from a request id. The security section is null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CreditCard;

public class SingleSelectCreditCardAmountsService extends MessageBuilder {

    public static final String SERVICE_NAME = "singleSelectCreditCardAmountsToBePaid";
    public static final String VERSION = "3.2";
    public ExecutingOperatorBody metadata;
    public CreditCard body;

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
        // No security section is supplied for this service.
        return null;
    }

    @Override
    public @NonNull
    String getServiceName() {
        return "singleSelectCreditCardAmountsToBePaid";
    }

    @Override
    public @NonNull
    String getVersion() {
        return "3.2";
    }

    public SingleSelectCreditCardAmountsService(CreditCard body, String requestId) {
        this.body = body;
        // Metadata is built once per instance from requestId; body is stored as given, and null is
        // allowed.
        this.metadata = new ExecutingOperatorBody(requestId);
    }
}
