package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;

/** An operation on the authenticators a policy match selected. */
public abstract class PolicyOperation {

    private PolicyMatch selection;

    /** Takes the match as this operation's selection. */
    public void processPolicy(PolicyMatch match) {
        this.selection = match;
    }

    public PolicyMatch getSelection() {
        return selection;
    }

    public String[] getSelectedAaids() {
        return selection == null ? new String[0] : selection.getAaids();
    }

    /** The registered authenticator with this AAID; an unknown AAID is NO_SUITABLE_AUTHENTICATOR. */
    public AuthenticatorReference<AuthenticatorHandle> resolveAuthenticator(PolicyMatch match, String aaid) {
        AuthenticatorHolder holder = AuthenticatorRegistry.getInstance().findEntry(aaid);
        if (holder == null) {
            throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
        }
        return new AuthenticatorReference<>(holder.getHandle());
    }

    /** The client that runs the selected authenticators (that of the first selected AAID). */
    public AuthenticatorClient getClient() {
        String[] aaids = getSelectedAaids();
        AuthenticatorHolder holder = aaids.length == 0 ? null : AuthenticatorRegistry.getInstance().findEntry(aaids[0]);
        return holder == null ? null : holder.getClient();
    }
}
