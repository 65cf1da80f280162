package com.qualevik.fido.client.sdk.state;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.SqliteKeyDatabase;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorageFactory;
import com.qualevik.sdk.crypto.exception.SecurityFactoryException;

import unnamed.CommonHelpers;

public class KeyManager2 implements KeyProvider {

    public static final byte[] signingData = {0, 1, 2, 3, 4, 5, 6, 7};

    private Key buildKey(KeyRecord k) {
        return new Key(k.getAaid(), k.getKeyId(), k.getCreatedDate(), isKeyValid(k), k.getUsername());
    }

    /**
     * Checks if the key is registered in the authenticator.
     *
     * @param k Key Record representing the DAON key.
     * @return true if the key is valid, false otherwise
     */
    private boolean isKeyValid(KeyRecord k) {
        try {
            Authenticator authenticator = AuthenticatorRegistry.getInstance()
                    .getAuthenticator(k.getAaid());
            /* Fingerprint keys are treated as always valid */
            if (authenticator.getFactor() == Authenticator.Factor.FINGERPRINT) {
                return true;
            }
            SecureKeyStore keyStore = openKeyStore(k.getKeyStoreType());

            if (canSign(keyStore, UafMessageUtils.uafDecodeKeyId(k.getKeyId()))) {
                return true;
            }
        } catch (Exception e) {
            //Eat exception. Invalid if any exception is reported.
        }
        return false;
    }

    /**
     * @return The complete list of keys at this facetId and the valid / invalid status per key
     */
    @Override
    public Keys getKeys(String facetId) {

        if (facetId == null || facetId.length() == 0) {
            facetId = UafMessageUtils.getFacetId(SdkContext.instance().getContext());
        }

        SqliteKeyDatabase keyDatabase = SdkContext.instance().getKeyDatabase();
        Keys keys = new Keys();
        KeyRecord[] keyRecs = keyDatabase.findByFacetId(facetId);

        for (KeyRecord k : keyRecs) {
            keys.add(buildKey(k));
        }

        return keys;
    }

    /**
     * @return true if there are no keys for the account at this facetId or at least one of them
     * is valid, false otherwise
     */
    @Override
    public boolean hasValidKeys(String facetId, String account) {

        if (facetId == null || facetId.length() == 0) {
            facetId = UafMessageUtils.getFacetId(SdkContext.instance().getContext());
        }

        KeyRecord[] dbKeys = SdkContext.instance().getKeyDatabase().findByAccountAndFacetId(account, facetId);
        boolean registered = false;

        if (dbKeys.length == 0) {
            return true;
        }

        for (KeyRecord k : dbKeys) {
            if (isKeyValid(k)) {
                registered = true;
                break;
            }
        }

        return registered;
    }

    /**
     * @return true if there are no keys at this facetId or at least one of them is valid,
     * false otherwise
     */
    @Override
    public boolean hasValidKeys(String facetId) {

        if (facetId == null || facetId.length() == 0) {
            facetId = UafMessageUtils.getFacetId(SdkContext.instance().getContext());
        }

        SqliteKeyDatabase keyDatabase = SdkContext.instance().getKeyDatabase();
        KeyRecord[] dbKeys = keyDatabase.findByFacetId(facetId);
        boolean registered = false;

        if (dbKeys.length == 0) {
            return true;
        }

        for (KeyRecord k : dbKeys) {
            if (isKeyValid(k)) {
                registered = true;
                break;
            }
        }

        return registered;
    }

    /**
     * @return The complete list of keys for the account and the valid / invalid status per key
     */
    @Override
    public Keys getKeys(String facetId, @NonNull String account) {

        if (facetId == null || facetId.length() == 0) {
            facetId = UafMessageUtils.getFacetId(SdkContext.instance().getContext());
        }

        Keys keys = new Keys();
        SqliteKeyDatabase keyDatabase = SdkContext.instance().getKeyDatabase();

        if (keyDatabase != null) {

            KeyRecord[] keyRecs = keyDatabase.findByFacetIdAndAccount(facetId, account);

            for (KeyRecord k : keyRecs) {
                keys.add(buildKey(k));
            }
        }

        return keys;
    }

    /**
     * Checks whether it's possible to sign with the key. This is done to determine if a key is
     * valid.
     *
     * @param keyStore SecureKeyStore instance, this is where the key is stored.
     * @param keyId identification used to find the key in the key store.
     * @return true if it is possible to sign using the key. false otherwise.
     */
    private boolean canSign(SecureKeyStore keyStore, String keyId) {
        byte[] sig;
        try {
            sig = keyStore.sign(keyId, signingData);
        } catch (Exception e) {
            return false;
        }
        return sig != null;
    }

    /**
     * @param keyStoreOrder The order in which keystores should be used. If null, the software
     *                      key store is used.
     * @return An instance of SecureKeyStore.
     * @throws SecurityFactoryException if the key store instance cannot be created
     */
    private SecureKeyStore openKeyStore(String keyStoreOrder) throws SecurityFactoryException {

        Bundle keyStoreConfig = CommonHelpers.createBundle(
                "key.property.algorithm",
                "EC",
                "keyStoreOrder",
                keyStoreOrder == null ? "Software" : keyStoreOrder);

        keyStoreConfig.putBoolean(
                "useSpecifiedKeyStore",
                true);

        return SecureStorageFactory.getKeyStoreInstance(
                SdkContext.instance().getContext(), keyStoreConfig);
    }
}
