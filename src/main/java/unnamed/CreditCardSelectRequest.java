/*
 * Describes a request to the singleSelectCreditCardAll service, version 1.0. The given CreditCard
 * is the body and an ExecutingOperatorBody built from the session id is the metadata. getSecurity
 * returns null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CreditCard;

public class CreditCardSelectRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectCreditCardAll";
    public static final String VERSION = "1.0";
    public ExecutingOperatorBody metadata;
    public CreditCard body;

    public CreditCardSelectRequest(CreditCard creditCard, String standardSessionID) {
        this.body = creditCard;
        this.metadata = new ExecutingOperatorBody(standardSessionID);
    }

    @Override
    public JsonBuilderBase getBody() {
        // CreditCard is a JsonBuilderBase subtype, so the caller's object is returned as the body
        // as it is.
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return this.metadata;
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
