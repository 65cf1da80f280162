/*
 * Builds the version 2.0 "singleSelectAccount" service request. The account, message id and
 * application id go into the body, and the operator number goes into the metadata; MessageBuilder
 * reads both through the getters, and getSecurity returns null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SingleSelectAccountRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "singleSelectAccount";
    public static final String VERSION = "2.0";

    public AccountValidationRequest body;
    public ExecutingOperatorBody metadata;

    /**
     * Both parts are built once here, and every later getter call returns those same instances.
     */
    public SingleSelectAccountRequest(String account, String messageId, String applicationId, String operatorNumber) {
        body = new AccountValidationRequest(account, messageId, applicationId);
        metadata = new ExecutingOperatorBody(operatorNumber);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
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

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
