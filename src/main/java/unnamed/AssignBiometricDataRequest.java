/*
 * Request message for the assignBiometricDataShemaByUser service at version 1.0. It carries the
 * card and biochallenge in its body and the executing customer in its metadata, and it has no
 * security section.
 */
package unnamed;

import androidx.annotation.NonNull;

public class AssignBiometricDataRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "assignBiometricDataShemaByUser";
    public static final String VERSION = "1.0";

    public CustomerRequest5 body;
    /**
     * Built from the executingCustomer constructor argument and returned by getMetadata.
     */
    public ExecutingOperatorBody medatada;

    public AssignBiometricDataRequest(String lpaCard, String biochallenge, String executingCustomer) {
        body = new CustomerRequest5(lpaCard, biochallenge);
        medatada = new ExecutingOperatorBody(executingCustomer);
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
        return medatada;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // Returning null leaves this message without a security part.
        return null;
    }

}
