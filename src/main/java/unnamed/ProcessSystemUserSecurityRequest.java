/*
 * Request message for the processSystemUserSecurity service at version 2.2, split into the body,
 * metadata and security parts that MessageBuilder asks for. The constructor wraps the customer
 * token in a Customer and the operator id in an ExecutingOperatorBody. Each part getter then
 * returns a JsonBuilderBase whose buildJson writes the stored fields.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

public class ProcessSystemUserSecurityRequest extends MessageBuilder
{
    public static final String SERVICE_NAME = "processSystemUserSecurity";
    public static final String VERSION = "2.2";
    
    public Customer customer;
    public ExecutingOperatorBody executingOperatorId;
    public boolean renewSessionId;
    public SecurityHeader securityHeader;

    public ProcessSystemUserSecurityRequest(final String customerTokenValue, String executingOperatorId, boolean renewSessionId, SecurityHeader securityHeader)
    {
        Customer customer = new Customer();
        customer.setTokenValue(customerTokenValue);
        this.customer = customer;
        
        this.executingOperatorId = new ExecutingOperatorBody(executingOperatorId);
        this.renewSessionId = renewSessionId;
        this.securityHeader = securityHeader;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                mergeFrom("customer", customer);

                // renewSessionId is written only when true, so a false value leaves the key out of
                // the body entirely.
                if (renewSessionId) {
                    putValue("renewSessionId", renewSessionId);
                }
            }
        };
    }

    /**
     * Returns the same ExecutingOperatorBody instance on every call, whereas the body and security
     * getters build a new anonymous builder each time.
     */
    @Override
    public JsonBuilderBase getMetadata() {
        return executingOperatorId;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                mergeFrom("securityHeader", securityHeader);
            }
        };
    }

    @NonNull
    @Override
    public String getVersion() { return VERSION; }

    @NonNull
    @Override
    public String getServiceName() { return SERVICE_NAME; }
}
