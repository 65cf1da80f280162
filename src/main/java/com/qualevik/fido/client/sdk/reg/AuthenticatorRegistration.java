package com.qualevik.fido.client.sdk.reg;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.Abortable;
import com.qualevik.fido.client.sdk.authMan.AsmOperations;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorHolder;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorReference;
import com.qualevik.fido.client.sdk.authMan.PolicyMatch;
import com.qualevik.fido.client.sdk.authMan.Registrar;
import com.qualevik.fido.client.sdk.authMan.RegistrationResult;
import com.qualevik.fido.client.sdk.authMan.RegistrationSession;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.sdk.authenticator.AdosAuthenticator;
import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.authenticator.AbstractAuthenticator;

/**
 * Registration with one of the SDK's own authenticators: the selected authenticator's ASM is the
 * single entry, and the authenticator captures the user; the subclass turns the capture into the
 * UAF exchange. The instance ID of the running capture is kept in the selection.
 */
public abstract class AuthenticatorRegistration extends RegistrationBase<AsmOperations>
        implements Authenticator.AuthenticatorCallback {

    /** The authenticator while its capture runs; null once terminated. */
    private Authenticator authenticator;
    private RegistrationEntry<AsmOperations> adosEntry;

    /** The ADoS authenticator of the entry. */
    public abstract AdosAuthenticator getAdosAuthenticator();

    /**
     * Registers with the first selected authenticator. An authenticator that is not in the registry
     * is NO_SUITABLE_AUTHENTICATOR; a failure to start the capture is reported through
     * postRegisterFail.
     */
    @Override
    public void startRegistration(PolicyMatch registrationRequest, RegistrationSession authSession, Registrar.Callback callback) {
        processPolicy(registrationRequest);
        this.authSession = authSession;
        this.callback = callback;
        String[] aaids = getSelectedAaids();
        AuthenticatorHolder holder = aaids.length == 0 ? null : AuthenticatorRegistry.getInstance().findEntry(aaids[0]);
        if (holder == null || !(holder.getOperations() instanceof AsmOperations)) {
            callback.onRegistrationFailed(Error.NO_SUITABLE_AUTHENTICATOR);
            return;
        }
        adosEntry = new RegistrationEntry<>();
        adosEntry.authenticator = new AuthenticatorReference<>((AsmOperations) holder.getOperations());
        requests.add(adosEntry);
        try {
            AdosAuthenticator adosAuthenticator = getAdosAuthenticator();
            setAuthenticator(adosAuthenticator);
            String instanceId = ((AbstractAuthenticator) adosAuthenticator).register(null, buildBundle(), this);
            if (instanceId != null) {
                getSelection().setInstanceId(getInstanceKey(), instanceId);
            }
        } catch (Exception e) {
            Logger2.error("Exception thrown while starting registration with AAID: " + getAuthenticatorInfo().getAaid());
            Logger2.error(Logger2.stackTrace(e));
            postRegisterFail(wrapError(Error.UNEXPECTED_ERROR));
        }
    }

    /** A capture still running is ended without a result; nothing was kept on the device. */
    @Override
    public void abortRegistration(int errorCode, String message, final Abortable.Callback callback) {
        String instanceId = adosEntry == null ? null : getSelection().getInstanceId(getInstanceKey());
        if (authenticator == null || instanceId == null) {
            callback.onAbortComplete(null);
            return;
        }
        try {
            setAuthenticator(null);
            getAdosAuthenticator().terminate(instanceId, false, null, () -> callback.onAbortComplete(null));
        } catch (Exception e) {
            Logger2.error("Failed to abort registration: " + e.getMessage());
            callback.onAbortComplete(Error.UNEXPECTED_ERROR);
        }
    }

    /** The authenticator failed: its code and message end the registration. */
    @Override
    public void onFailed(Authenticator authenticator, int errorCode, String message) {
        Logger2.error("Authenticator failed. Code: " + errorCode + ". Message: " + message);
        postRegisterFail(wrapError(new Error(errorCode, message)));
    }

    /** The authenticator's settings: the request's header extensions, id to data. */
    public Bundle buildBundle() throws Exception {
        Bundle bundle = new Bundle();
        Extension[] exts = getAuthSession().getRequestMessage().header.exts;
        if (exts != null) {
            for (Extension ext : exts) {
                bundle.putString(ext.id, ext.data);
            }
        }
        return bundle;
    }

    public void postRegisterFail(Error error) {
        getCallback().onRegistrationFailed(error);
    }

    public void postRegisterSuccess() {
        getCallback().onRegistrationComplete(getAuthSession().responseContext,
                new RegistrationResult<RegistrationEntry<AsmOperations>>(getRequests()));
    }

    /** The error as reported for the entry's authenticator. */
    public Error wrapError(Error error) {
        return adosEntry == null ? error : new Error(error, getAuthenticatorInfo());
    }

    public RegistrationEntry<AsmOperations> getAdosEntry() {
        return adosEntry;
    }

    public com.qualevik.fido.client.sdk.model.Authenticator getAuthenticatorInfo() {
        return adosEntry.authenticator.getHandle().getAuthenticatorInfo();
    }

    /** The capture's instance ID is kept in the selection under the authenticator's AAID. */
    public String getInstanceKey() {
        return getAuthenticatorInfo().getAaid();
    }

    public void setAuthenticator(Authenticator authenticator) {
        this.authenticator = authenticator;
    }
}
