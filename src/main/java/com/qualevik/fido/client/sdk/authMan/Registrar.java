package com.qualevik.fido.client.sdk.authMan;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.Error;

/** Registers the authenticators of a policy match for a registration session. */
public interface Registrar extends Abortable {

    /** Outcome of a registration: the response context and the registered entries, or an error. */
    interface Callback {
        void onRegistrationComplete(Bundle responseContext, RegistrationResult<?> result);

        void onRegistrationFailed(Error error);
    }

    void startRegistration(PolicyMatch registrationRequest, RegistrationSession authSession, Callback callback);

    /** Abandons the registration; keys already made are deregistered. */
    void abortRegistration(int errorCode, String message, Abortable.Callback callback);
}
