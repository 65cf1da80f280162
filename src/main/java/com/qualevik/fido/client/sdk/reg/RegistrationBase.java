package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorInfoProvider;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorReference;
import com.qualevik.fido.client.sdk.authMan.PolicyMatch;
import com.qualevik.fido.client.sdk.authMan.PolicyOperation;
import com.qualevik.fido.client.sdk.authMan.Registrar;
import com.qualevik.fido.client.sdk.authMan.RegistrationSession;
import com.qualevik.fido.client.sdk.core.Error;

import java.util.ArrayList;
import java.util.List;

/**
 * This abstract class serves as a parent for the registration task
 *
 * @param <T> Authenticator handle
 */
public abstract class RegistrationBase<T extends AuthenticatorInfoProvider> extends PolicyOperation implements Registrar {

    /**
     * The callback for the asynchronous operation
     */
    public Registrar.Callback callback;
    /**
     * The requests to complete
     */
    public List<RegistrationEntry<T>> requests = new ArrayList<>();
    /**
     * The registration session
     */
    public RegistrationSession authSession;

    /**
     * Adds one entry per matched AAID, in AAID order, and then runs processPolicy. The session and
     * callback fields are stored only after that, so while processPolicy runs the getters still
     * return the values from any earlier call.
     */
    @Override
    public void startRegistration(PolicyMatch registrationRequest, RegistrationSession authSession, Registrar.Callback callback) {
        // For each matched authenticator
        for (String aaid : registrationRequest.getAaids()) {
            // Attempt to retrieve an authenticator
            AuthenticatorReference authenticator;
            try {
                authenticator = resolveAuthenticator(registrationRequest, aaid);
            } catch (Exception e) {
                // The parameter is used because the callback field is not yet assigned. Entries
                // added before the failing AAID stay in requests.
                callback.onRegistrationFailed(Error.UNEXPECTED_ERROR);
                return;
            }
            // Add to process request list
            RegistrationEntry<T> request = new RegistrationEntry<>();
            request.authenticator = authenticator;
            requests.add(request);
        }
        // Process the policy
        processPolicy(registrationRequest);
        // Save off
        this.authSession = authSession;
        // Save off
        this.callback = callback;
    }

    /**
     * Gets the list of associated {@link RegistrationEntry} for this registration process
     *
     * @return The requests
     */
    public List<RegistrationEntry<T>> getRequests() {
        return requests;
    }

    /**
     * Gets the callback
     *
     * @return The callback
     */
    public Registrar.Callback getCallback() {
        return callback;
    }

    /**
     * Gets the registration session
     *
     * @return The session
     */
    public RegistrationSession getAuthSession() {
        return authSession;
    }

}
