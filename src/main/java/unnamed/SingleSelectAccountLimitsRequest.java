/*
 * Builds one service request for account limits: the body is made from the given account and
 * customer, and the metadata is the caller's executing-operator body. There is no security
 * section, and the service name and version are fixed constants returned through the
 * MessageBuilder overrides.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Customer;

public class SingleSelectAccountLimitsRequest extends MessageBuilder {


    public static final String SERVICE_NAME = "singleSelectAccountLimitsAndAvailablePMC";
    public static final String VERSION = "1.0";

    public CustomerAccountRequest body;
    public ExecutingOperatorBody metadata;

    public SingleSelectAccountLimitsRequest(Account account, Customer customer, ExecutingOperatorBody executingOperatorBody) {
        this.body = new CustomerAccountRequest(account, customer);
        // Stored as given, so a null argument makes getMetadata return null.
        this.metadata = executingOperatorBody;
    }


    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // No security section is supplied for this service.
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
