/*
 * Request message for the processCreditCardMixedPaymentWithKey service at version 1.1. The
 * constructor packs user, card, both accounts, generic parameters, quotation and currency into a
 * UsdPaymentRequest body. The MessageBuilder overrides then report the service name, the version
 * and the message parts.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.CreditCard;
import ar.bramevan.communication.services.common.entities.Currency;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class ProcessCreditCardMixedPaymentWithKeyRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "processCreditCardMixedPaymentWithKey";
    public static final String VERSION = "1.1";

    public UsdPaymentRequest body;

    public ProcessCreditCardMixedPaymentWithKeyRequest(SystemUser systemUser, CreditCard creditCard, Account account,
                                                       Account foreignAccount, GenericParamsBuilder genericParams,
                                                       QuotationData quotationData, Currency currency) {
        super();
        // The body is built once here, and getBody returns that same instance on every call.
        body = new UsdPaymentRequest(systemUser, creditCard, account, foreignAccount, genericParams,
                quotationData, currency);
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

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // Returns null: this request supplies no metadata part.
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // Returns null: this request supplies no security part.
        return null;
    }
}
