/*
 * Builds the message for service verifyCustomerContacts, version 1.1. The body is a
 * PreAdhesionTokenRequest built from the user, the contact type and two flags, and the metadata
 * carries the user's id. The message has no security part.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;

public class VerifyCustomerContactsRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "verifyCustomerContacts";
    public static final String VERSION = "1.1";

    public PreAdhesionTokenRequest body;
    public ExecutingOperatorBody medatada;

    public VerifyCustomerContactsRequest(RespondentUser user, String tipoContacto, boolean enviarMailOSms, boolean isInitialEnrollment) {
        body = new PreAdhesionTokenRequest(user, tipoContacto, enviarMailOSms, isInitialEnrollment);
        // The user is cast to $AutoValue_RespondentUser to read userId, so a RespondentUser of
        // another class throws ClassCastException here.
        medatada = new ExecutingOperatorBody((($AutoValue_RespondentUser) user).userId);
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
        // Callers of getSecurity receive null for this message.
        return null;
    }

    @Override
    public @NonNull String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public @NonNull String getVersion() {
        return VERSION;
    }
}
