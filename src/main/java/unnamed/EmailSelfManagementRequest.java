/*
 * Builds the processEmailSelfManagement call, version 1.0. Its body is created from the email and
 * rd values and its metadata from rd alone; both are built once in the constructor and the same
 * objects are returned on every call.
 */
package unnamed;

import androidx.annotation.NonNull;

public class EmailSelfManagementRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processEmailSelfManagement";
    public static final String VERSION = "1.0";
    public UserTruncationRequest body;
    public ExecutingOperatorBody medatada;

    public EmailSelfManagementRequest(String email, String rd) {
        this.body = new UserTruncationRequest(email, rd);
        this.medatada = new ExecutingOperatorBody(rd);
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return this.medatada;
    }

    /**
     * No security section is sent for this request, so callers receive null here.
     */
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
