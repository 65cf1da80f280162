package com.qualevik.fido.client.sdk.model;

/** What the authenticator signs over: app id, server challenge, facet id and channel binding. */
public class FinalChallengeParams {
    public String appID;
    public String challenge;
    public String facetID;
    public ChannelBinding channelBinding;
}
