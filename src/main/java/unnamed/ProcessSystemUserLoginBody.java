package unnamed;

/**
 * Body of processSystemUserLogin: the customer token and key status that processCustomerLogin
 * returned, and the correlation id of the login. Null values are left out.
 */
public class ProcessSystemUserLoginBody extends JsonBuilderBase {
    public final String customerToken;
    public final String keyStatus;
    public final String correlationId;

    public ProcessSystemUserLoginBody(String customerToken, String keyStatus, String correlationId) {
        this.customerToken = customerToken;
        this.keyStatus = keyStatus;
        this.correlationId = correlationId;
    }

    @Override
    public void buildJson() {
        putValue("customer.token.value", customerToken);
        putValue("keyStatus.mnemonic", keyStatus);
        putValue("generic.correlationId", correlationId);
    }
}
