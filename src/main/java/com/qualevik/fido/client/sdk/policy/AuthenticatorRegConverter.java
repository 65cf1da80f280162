package com.qualevik.fido.client.sdk.policy;

import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.db.SqliteKeyStore;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorReg;
import com.qualevik.fido.client.sdk.model.MatchCriteria;
import com.qualevik.fido.client.sdk.model.Policy;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Relates the available authenticators to this app's registered keys: marks which are registered
 * and matches them against a UAF policy.
 */
public class AuthenticatorRegConverter {

    public AuthenticatorReg[] toAuthenticatorRegs(Authenticator[] authenticators) {
        AuthenticatorReg[] regs = new AuthenticatorReg[authenticators.length];
        String appId = UafMessageUtils.getFacetId(SdkContext.instance().getContext());
        for (int i = 0; i < authenticators.length; i++) {
            regs[i] = new AuthenticatorReg(authenticators[i], keysFor(authenticators[i].getAaid(), appId).length > 0);
        }
        return regs;
    }

    /**
     * The accepted sets of the policy that the available authenticators can satisfy, each
     * criterion matched by a different authenticator. Authenticators matching a disallowed
     * criterion, refused by the app's filter, or among excludedAaids take no part. A criterion
     * naming key IDs needs one of those keys registered for appId.
     */
    public FilterResult filterByPolicy(Authenticator[] available, Policy policy, String appId,
                                       IFidoSdk.AuthenticatorFilter filter, String[] excludedAaids) {
        List<Authenticator> candidates = new ArrayList<>();
        if (available != null) {
            for (Authenticator authenticator : available) {
                if (filter != null && !filter.isAllowed(authenticator)) continue;
                if (excludedAaids != null && Arrays.asList(excludedAaids).contains(authenticator.getAaid())) continue;
                if (isDisallowed(policy, authenticator, appId)) continue;
                candidates.add(authenticator);
            }
        }
        List<Authenticator[]> sets = new ArrayList<>();
        if (policy != null && policy.accepted != null) {
            for (MatchCriteria[] accepted : policy.accepted) {
                Authenticator[] set = matchSet(accepted, candidates, appId);
                if (set != null) sets.add(set);
            }
        }
        return new FilterResult(sets.toArray(new Authenticator[0][]));
    }

    /**
     * Keeps the sets whose every authenticator holds a key registered for the request's app (the
     * header's appID, or this app's facet ID when it has none): only those can sign.
     */
    public FilterResult filterByRequest(FilterResult result, AuthenticationRequest request) {
        String appId = request.header != null && request.header.appID != null && request.header.appID.length() != 0
                ? request.header.appID : UafMessageUtils.getFacetId(SdkContext.instance().getContext());
        List<Authenticator[]> sets = new ArrayList<>();
        for (Authenticator[] set : result.getAuthenticators()) {
            boolean registered = true;
            for (Authenticator authenticator : set) {
                registered &= keysFor(authenticator.getAaid(), appId).length > 0;
            }
            if (registered) sets.add(set);
        }
        return new FilterResult(sets.toArray(new Authenticator[0][]));
    }

    private Authenticator[] matchSet(MatchCriteria[] accepted, List<Authenticator> candidates, String appId) {
        List<Authenticator> used = new ArrayList<>();
        if (!assign(accepted, 0, candidates, appId, used)) return null;
        return used.isEmpty() ? null : used.toArray(new Authenticator[0]);
    }

    /** Gives each criterion from index on a different unused authenticator, trying every choice. */
    private boolean assign(MatchCriteria[] accepted, int index, List<Authenticator> candidates, String appId,
                           List<Authenticator> used) {
        if (index == accepted.length) return true;
        for (Authenticator candidate : candidates) {
            if (!used.contains(candidate) && matches(accepted[index], candidate, appId)) {
                used.add(candidate);
                if (assign(accepted, index + 1, candidates, appId, used)) return true;
                used.remove(used.size() - 1);
            }
        }
        return false;
    }

    private boolean isDisallowed(Policy policy, Authenticator authenticator, String appId) {
        if (policy == null || policy.disallowed == null) return false;
        for (MatchCriteria criteria : policy.disallowed) {
            if (matches(criteria, authenticator, appId)) return true;
        }
        return false;
    }

    /** AAID, vendor ID (the AAID's part before '#') and key IDs must each match when given. */
    private boolean matches(MatchCriteria criteria, Authenticator authenticator, String appId) {
        String aaid = authenticator.getAaid();
        if (criteria.aaid != null && !Arrays.asList(criteria.aaid).contains(aaid)) return false;
        if (criteria.vendorID != null) {
            String vendor = aaid == null || aaid.indexOf('#') < 0 ? aaid : aaid.substring(0, aaid.indexOf('#'));
            if (!Arrays.asList(criteria.vendorID).contains(vendor)) return false;
        }
        if (criteria.keyIDs != null) {
            boolean found = false;
            for (KeyRecord key : keysFor(aaid, appId)) {
                found |= Arrays.asList(criteria.keyIDs).contains(key.getKeyId());
            }
            return found;
        }
        return true;
    }

    /** The app's keys on this authenticator; none while the SDK has no key store. */
    private KeyRecord[] keysFor(String aaid, String appId) {
        SqliteKeyStore keyStore = SdkContext.instance().getKeyStore();
        return keyStore == null ? new KeyRecord[0] : keyStore.getKeysByAaidAndAppId(aaid, appId);
    }
}
