/*
 * Builds the request for the customer e-mail token verification service, version 1.0. The
 * constructor derives both parts from one RespondentUser: the body wraps the whole user, and the
 * metadata carries only its userId as the executing operator. getSecurity returns null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;

public class VerifyCustomerTokenEmailRequest extends MessageBuilder {

    public final static String VERSION = "1.0";
    public static final String SERVICE_NAME = "verifyCustomerTokenEmail";
    public ExecutingOperatorBody medatada;
    public CustomerRequest4 body;

    public VerifyCustomerTokenEmailRequest(RespondentUser respondentUser) {
        body = new CustomerRequest4(respondentUser);

        //Metadata
        medatada = new ExecutingOperatorBody($AutoValue_RespondentUser.class.cast(respondentUser).userId);
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return medatada;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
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
