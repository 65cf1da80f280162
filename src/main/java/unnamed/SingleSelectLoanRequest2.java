/*
 * Describes a request to the singleSelectLoanFixedTerm service, version 1.3. The body is a new
 * CustomerOperation holding the given operation id, and the metadata is an ExecutingOperatorBody
 * built from the session id. getSecurity returns null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CustomerOperation;

public class SingleSelectLoanRequest2 extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectLoanFixedTerm";
    public static final String VERSION = "1.3";
    public ExecutingOperatorBody metadata;
    public CustomerOperation body;

    public SingleSelectLoanRequest2(String customerOperationID, String standardSessionID) {
        // A fresh CustomerOperation is built for each request, and only its customerOperationId is
        // set here.
        CustomerOperation customerOperation = new CustomerOperation();
        customerOperation.customerOperationId = customerOperationID;
        this.body = customerOperation;
        this.metadata = new ExecutingOperatorBody(standardSessionID);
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
