package com.qualevik.fido.client.sdk.model;

/** One policy rule: the authenticators (by AAID, vendor or key id) it accepts. */
public class MatchCriteria {
    public String[] aaid;
    public String[] vendorID;
    public String[] keyIDs;
    public Extension[] exts;
}
