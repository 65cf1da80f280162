/*
 * Describes one call to the processCardDbValidation service, version 1.0. Its body carries the
 * customer, card id, operation id and card keys, and its metadata is built from the card id alone.
 * It has no security part, since getSecurity returns null. The overridden getters expose these
 * parts, the service name and the version to MessageBuilder.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.custom.challenge.validate_card.values.StringEntry;

import java.util.List;

public class CardDbValidationRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processCardDbValidation";
    public static final String VERSION = "1.0";

    public final CardDbValidationBody body;
    public ExecutingOperatorBody medatada;


    public CardDbValidationRequest(Customer customer, String cardId, String operationId, List<StringEntry> cardKeys) {
        this.body = new CardDbValidationBody(customer, cardId, operationId, cardKeys);
        this.medatada = new ExecutingOperatorBody(cardId);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return medatada;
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
