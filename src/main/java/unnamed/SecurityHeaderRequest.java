package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

/**
 * Request for processSecurityRequestQuestionAnalyze, version 1.0: the customer whose security
 * questions are loaded again, signed with the soft token's security header, checked before the
 * new answers are sent.
 */
public class SecurityHeaderRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processSecurityRequestQuestionAnalyze";
    public static final String VERSION = "1.0";

    public final CustomerState body;
    public final SecurityHeader securityHeader;

    public SecurityHeaderRequest(Customer customer, SecurityHeader securityHeader) {
        this.body = new CustomerState(customer);
        this.securityHeader = securityHeader;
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
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return securityHeader;
    }
}
