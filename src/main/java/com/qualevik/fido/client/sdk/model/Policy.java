package com.qualevik.fido.client.sdk.model;

/** UAF policy: sets of criteria that are accepted together, and criteria that are not allowed. */
public class Policy {
    public MatchCriteria[][] accepted;
    public MatchCriteria[] disallowed;
}
