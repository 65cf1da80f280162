/*
 * Holds the pages offered for one factor step and searches them by factor or by AAID. A search
 * returns the match together with its page index. Pages are scanned in order and the first match
 * wins. A page without a descriptor never matches a non-null factor or an AAID. The authentication
 * flag and the update index are only stored here.
 */
package com.qualevik.fido.client.sdk.ui;

import com.qualevik.sdk.authenticator.Authenticator;

/** The authenticators offered for one factor step, one page each. */
public class PagedUIAuthenticators {
    private final PagedUIAuthenticator[] pagedUIAuthenticators;
    private final boolean authentication;
    private final int updateAuthenticatorIndex;

    /** updateAuthenticatorIndex is -1 when the pages aren't for updating an authenticator. */
    public PagedUIAuthenticators(PagedUIAuthenticator[] pagedUIAuthenticators, boolean authentication, int updateAuthenticatorIndex) {
        this.pagedUIAuthenticators = pagedUIAuthenticators;
        this.authentication = authentication;
        this.updateAuthenticatorIndex = updateAuthenticatorIndex;
    }

    public PagedUIAuthenticator[] getPagedUIAuthenticators() {
        return pagedUIAuthenticators;
    }

    public int getUpdateAuthenticatorIndex() {
        return updateAuthenticatorIndex;
    }

    public boolean isAuthentication() {
        return authentication;
    }

    /**
     * Index 0 is a valid authenticator to update, so the test is >= 0 and not > 0.
     */
    public boolean isUpdate() {
        return updateAuthenticatorIndex >= 0;
    }

    public boolean containsFactor(Authenticator.Factor factor) {
        return getAuthenticatorWithFactor(factor) != null;
    }

    public boolean containsFactor(Authenticator.Factor factor, boolean checkAll) {
        return getAuthenticatorWithFactor(factor, checkAll) != null;
    }

    public boolean containsAaid(String aaid) {
        return getAuthenticatorWithAaid(aaid) != null;
    }

    /** Looks at the first authenticator of each page's set. */
    public IndexedAuthenticator getAuthenticatorWithFactor(Authenticator.Factor factor) {
        return getAuthenticatorWithFactor(factor, false);
    }

    /** With checkAll, every authenticator of each page's set is looked at, not only the page's own. */
    public IndexedAuthenticator getAuthenticatorWithFactor(Authenticator.Factor factor, boolean checkAll) {
        for (int i = 0; i < pagedUIAuthenticators.length; i++) {
            PagedUIAuthenticator page = pagedUIAuthenticators[i];
            // factorOf gives null for a page without info, so a null factor argument matches such
            // a page.
            if (factorOf(page) == factor) {
                return new IndexedAuthenticator(page, i);
            }
            // The index returned is always the page's own, even when the match is another member
            // of that page's set. A set member matches before any later page is looked at. For
            // example, take a PASSCODE page whose set also holds FACE, followed by a FACE page:
            // asking for FACE with checkAll gives index 0.
            if (checkAll && page.getAuthenticatorSet() != null) {
                for (PagedUIAuthenticator member : page.getAuthenticatorSet().getAuthenticators()) {
                    if (factorOf(member) == factor) {
                        return new IndexedAuthenticator(member, i);
                    }
                }
            }
        }
        return null;
    }

    public IndexedAuthenticator getAuthenticatorWithAaid(String aaid) {
        for (int i = 0; i < pagedUIAuthenticators.length; i++) {
            AuthenticatorDescriptor info = pagedUIAuthenticators[i].getAuthenticatorInfo();
            // equals is called on aaid, so a null aaid throws NullPointerException as soon as a
            // page has info.
            if (info != null && aaid.equals(info.getAaid())) {
                return new IndexedAuthenticator(pagedUIAuthenticators[i], i);
            }
        }
        return null;
    }

    private static Authenticator.Factor factorOf(PagedUIAuthenticator authenticator) {
        AuthenticatorDescriptor info = authenticator.getAuthenticatorInfo();
        return info == null ? null : info.getFactor();
    }
}
