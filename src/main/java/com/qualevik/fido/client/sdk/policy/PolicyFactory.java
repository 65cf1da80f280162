package com.qualevik.fido.client.sdk.policy;

import com.qualevik.fido.client.sdk.authMan.PolicyMatch;
import com.qualevik.fido.client.sdk.model.MatchCriteria;
import com.qualevik.fido.client.sdk.model.Policy;

/** Builds the UAF policy that lets a client use exactly the authenticators of a match. */
public final class PolicyFactory {

    private PolicyFactory() {
    }

    /** One accepted set holding one criterion per selected AAID: all of them together. */
    public static Policy create(PolicyMatch match) {
        String[] aaids = match.getAaids();
        MatchCriteria[] set = new MatchCriteria[aaids.length];
        for (int i = 0; i < aaids.length; i++) {
            set[i] = new MatchCriteria();
            set[i].aaid = new String[] {aaids[i]};
        }
        Policy policy = new Policy();
        policy.accepted = new MatchCriteria[][] {set};
        return policy;
    }
}
