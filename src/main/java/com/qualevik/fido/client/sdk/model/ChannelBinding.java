package com.qualevik.fido.client.sdk.model;

/** TLS channel binding data of the final challenge; left empty when the channel isn't bound. */
public class ChannelBinding {
    public String serverEndPoint;
    public String tlsServerCertificate;
    public String tlsUnique;
    public String cid_pubkey;
}
