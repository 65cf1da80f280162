package com.qualevik.fido.client.sdk.state;

/**
 * The registered FIDO keys of a facet and whether they can still be used.
 */
public interface KeyProvider {

    Keys getKeys(String facetId);

    Keys getKeys(String facetId, String account);

    boolean hasValidKeys(String facetId);

    boolean hasValidKeys(String facetId, String account);
}
