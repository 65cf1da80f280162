/*
 * Declares one factor step's set of authenticators as the app sees it. The set can be read as a
 * plain list, as grouped sets or in paged UI form, and can be searched by factor or by AAID.
 * Callers can also tell whether the step is an authentication or an update.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.ui.AuthenticatorSet;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticators;
import com.qualevik.sdk.authenticator.Authenticator;

import java.util.List;

/** The authenticators the user may choose from for one factor step, as the app sees them. */
public interface AuthenticatorChoiceGroup {
    int getFactorIndex();

    List<HeadlessAuthenticator> getAuthenticators();

    /**
     * Read together with isUpdate.
     */
    int getUpdateAuthenticatorIndex();

    boolean isAuthentication();

    boolean isUpdate();

    boolean containsFactor(Authenticator.Factor factor);

    /**
     * The one-argument overload and this one differ only by checkAll.
     */
    boolean containsFactor(Authenticator.Factor factor, boolean checkAll);

    boolean containsAaid(String aaid);

    /**
     * Returns the matching authenticator together with its index.
     */
    AuthenticatorWithIndex getAuthenticatorWithFactor(Authenticator.Factor factor);

    AuthenticatorWithIndex getAuthenticatorWithFactor(Authenticator.Factor factor, boolean checkAll);

    AuthenticatorWithIndex getAuthenticatorWithAaid(String aaid);

    List<AuthenticatorSet> getAuthenticatorSets();

    PagedUIAuthenticators getPagedUIAuthenticators();
}
