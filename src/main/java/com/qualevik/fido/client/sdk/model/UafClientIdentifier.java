package com.qualevik.fido.client.sdk.model;

/** Identifies an external UAF client by the id it registered with; toString gives that id. */
public class UafClientIdentifier {
    private final String id;

    public UafClientIdentifier(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
