package com.qualevik.sdk.crypto;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.qualevik.sdk.crypto.cryptograpy.DefaultCryptography;
import com.qualevik.sdk.crypto.cryptograpy.NamedCryptography;
import com.qualevik.sdk.crypto.exception.SecurityFactoryException;
import com.qualevik.sdk.crypto.keystore.CryptoSecureKeyStore;
import com.qualevik.sdk.crypto.storage.CryptoSecureStorage;
import com.qualevik.sdk.crypto.util.HardwareKeystoreAttestedStorage;
import com.qualevik.sdk.crypto.util.HardwareKeystoreStorage;
import com.qualevik.sdk.crypto.util.HardwareOsStorage;
import com.qualevik.sdk.crypto.util.KeyProvider;
import com.qualevik.sdk.crypto.util.SoftwareKeystoreAttestedStorage;
import com.qualevik.sdk.crypto.util.SoftwareKeystoreStorage;
import com.qualevik.sdk.crypto.util.SoftwareNoKeystoreStorage;
import com.qualevik.sdk.crypto.util.SoftwareStorage;
import com.qualevik.sdk.crypto.util.StorageProvider;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates secure storage, secure key store and cryptography instances.
 */
public class SecureStorageFactory {

    /**
     * Maps implementation names to providers. implementationOrder lists the names from most to
     * least preferred; both are public and shared, so changes affect every later lookup.
     */
    static public Map<String, StorageProvider> implementations;
    static public List<String> implementationOrder;

    static {
        // The order decides which provider wins when several are available: attested keystores
        // first, plain software last.
        implementationOrder = new ArrayList<>();
        implementationOrder.add("HardwareKeystoreAttested");
        implementationOrder.add("SoftwareKeystoreAttested");
        implementationOrder.add("HardwareOS");
        implementationOrder.add("HardwareKeystore");
        implementationOrder.add("SoftwareKeystore");
        implementationOrder.add("SoftwareNoKeystore");
        implementationOrder.add("Software");
        // Trusted Execution Environment (TEE); no implementation is registered for it
        implementationOrder.add("TEE");

        implementations = new HashMap<>();
        implementations.put("HardwareKeystoreAttested", new HardwareKeystoreAttestedStorage());
        implementations.put("SoftwareKeystoreAttested", new SoftwareKeystoreAttestedStorage());
        implementations.put("HardwareOS", new HardwareOsStorage());
        implementations.put("HardwareKeystore", new HardwareKeystoreStorage());
        implementations.put("SoftwareKeystore", new SoftwareKeystoreStorage());
        implementations.put("SoftwareNoKeystore", new SoftwareNoKeystoreStorage());
        implementations.put("Software", new SoftwareStorage());
    }

    public static void requireInitialized() throws SecurityFactoryException {
        if (!CryptoSdk.getInstance().isInitialized())
            throw new SecurityFactoryException("The crypto SDK has not been initialized.");
    }

    /**
     * When true, provider availability is not checked, so the first name in the order with a
     * registered provider is used even if its isAvailable would return false.
     */
    static public boolean isSpecifiedKeyStoreRequested(Bundle params) {
        return params != null && params.getBoolean("useSpecifiedKeyStore", false);
    }

    /**
     * Get an instance of an implemenation of a crypographic function.
     *
     * @return An Cryptography instance.
     */
    public static Cryptography getCryptographyInstance() {
        // A new instance per call; nothing is cached.
        return new DefaultCryptography();
    }

    /**
     * Gets an instance of an secure key store.
     *
     * @param context
     *                Context for key store retrieval.
     *
     * @return A SecureKeyStore instance. Note: The client should always use the instance returned by this method since if the key store is managed by the TEE, the
     * client must use the correct SecureKeyStore instance to access the key store.
     */
    public static SecureKeyStore getKeyStoreInstance(@NonNull Context context, Bundle params) throws SecurityFactoryException {
        requireInitialized();

        SecureKeyStore keyStore = null;
        Exception failure = null;

        // Names without a registered provider, such as "TEE" or a mistyped keyStoreOrder entry,
        // are skipped.
        for (String type : resolveImplementationOrder(params)) {
            StorageProvider provider = implementations.get(type);
            if (provider != null && (isSpecifiedKeyStoreRequested(params) || provider.isAvailable())) {
                try {
                    keyStore = provider.createKeyStore(context, params);
                    break;
                } catch (Exception e) {
                    // A failed creation ends the search; its cause goes with the error below.
                    failure = e;
                    break;
                }
            }
        }

        // Reached when no listed name matched, or when the first matching provider threw.
        if (keyStore == null)
            throw new SecurityFactoryException("No secure key store implementation could be created.", failure);

        return keyStore;
    }

    /**
     * Gets an instance of an secure storage.
     *
     * @param context
     *                Context for secure storage retrieval.
     *
     * @return A SecureStorage instance.
     */
    public static SecureStorage getStorageInstance(@NonNull Context context) throws SecurityFactoryException {
        // An empty bundle means the default order with availability checks.
        return getStorageInstance(context, new Bundle());
    }

    /**
     * Get an instance of an implemenation of a crypographic function.
     *
     * @param cryptoAlgorithm
     *                The cryptographic algorithm.
     *
     * @return An Cryptography instance.
     */
    public static Cryptography getCryptographyInstance(String cryptoAlgorithm) {
        return new NamedCryptography(cryptoAlgorithm);
    }

    /**
     * Gets an instance of an secure storage  which uses a specific cryptographic algorithm.
     *
     * @param context
     *                Context for secure storage retrieval.
     *
     * @param cryptoAlgorithm
     *                The cryptographic algorithm.
     *
     * @return A SecureStorage instance.
     */
    public static SecureStorage getStorageInstance(@NonNull Context context, String cryptoAlgorithm) throws SecurityFactoryException {
        // A named algorithm bypasses provider selection: storage wraps NamedCryptography with the
        // key KeyProvider returns for DEFAULT_CIPHER_ALGORITHM, whatever cipher initialize
        // configured.
        if (cryptoAlgorithm == null)
            return getStorageInstance(context, new Bundle());
        else
            return new CryptoSecureStorage(context, new NamedCryptography(cryptoAlgorithm), KeyProvider.getKey(context, CryptoSdk.DEFAULT_CIPHER_ALGORITHM));
    }

    /**
     * A non-empty keyStoreOrder replaces the default order entirely. A missing key or an empty
     * string keeps the default. The default list itself is returned, not a copy.
     */
    public static List<String> resolveImplementationOrder(Bundle params) {
        List<String> result = implementationOrder;
        if (params != null) {
            List<String> requested = parseImplementationOrder(params.getString("keyStoreOrder"));
            if (requested != null && requested.size() > 0)
                result = requested;
        }
        return result;
    }

    /*
     * Gets an instance of an secure storage.
     *
     * @param context
     *                Context for secure storage retrieval.
     *
     * @param params
     *                A set of storage implementation preferences.
     *
     * @return A SecureStorage instance.
     */
    public static SecureStorage getStorageInstance(@NonNull Context context, Bundle params) throws SecurityFactoryException {
        requireInitialized();

        SecureStorage storage = null;
        Exception failure = null;

        // Same search as getKeyStoreInstance: the first eligible provider decides the outcome,
        // whether it succeeds or throws.
        for (String type : resolveImplementationOrder(params)) {
            StorageProvider provider = implementations.get(type);
            if (provider != null && (isSpecifiedKeyStoreRequested(params) || provider.isAvailable())) {
                try {
                    // Throws an exception if creation of the Storage object is unsuccessful.
                    storage = provider.createStorage(context, params);
                    break;
                } catch (Exception e) {
                    // A failed creation ends the search; its cause goes with the error below.
                    failure = e;
                    break;
                }
            }
        }

        if (storage == null)
            throw new SecurityFactoryException("No secure storage implementation could be created.", failure);

        return storage;
    }

    /**
     * Splits on commas and trims each entry: " HardwareOS , Software" gives ["HardwareOS",
     * "Software"]. Null gives null and an empty string an empty list. Inner empty entries stay as
     * "" and later match no provider.
     */
    public static List<String> parseImplementationOrder(String implmentations) {
        if (implmentations == null)
            return null;
        ArrayList<String> result = new ArrayList<>();
        if (implmentations.length() > 0) {
            String[] options = implmentations.split(",");
            for (String option : options)
                result.add(option.trim());
        }
        return result;
    }

    /**
     * Gets an instance of an secure key store which uses a specific cryptographic algorithm.
     *
     * @param context
     *                Context for key store retrieval.
     *
     * @param cryptoAlgorithm
     *                The cryptographic algorithm.
     *
     * @return A SecureKeyStore instance. Note: The client should always use the instance returned by this method since if the key store is managed by the TEE, the
     * client must use the correct SecureKeyStore instance to access the key store.
     */
    public static SecureKeyStore getKeyStoreInstance(@NonNull Context context, String cryptoAlgorithm, Bundle params) throws SecurityFactoryException,
            NoSuchAlgorithmException {
        // Initialization is checked before either branch, including the named-algorithm one.
        requireInitialized();

        // Null falls back to provider selection; otherwise the key store uses NamedCryptography
        // with the default-cipher key and passes params on.
        if (cryptoAlgorithm == null) {
            return getKeyStoreInstance(context, params);
        }

        else
            return new CryptoSecureKeyStore(context, new NamedCryptography(cryptoAlgorithm), KeyProvider.getKey(context, CryptoSdk.DEFAULT_CIPHER_ALGORITHM), params);
    }

    /*
     * Gets an instance of an secure storage which uses a specific cryptographic algorithm.
     *
     * @param context
     *                Context for secure storage retrieval.
     *
     * @param cryptoAlgorithm
     *                The cryptographic algorithm.
     *
     * @return A SecureStorage instance.
     */
    public static SecureStorage getStorageInstance(@NonNull Context context, String cryptoAlgorithm, Bundle params) throws SecurityFactoryException {
        requireInitialized();

        // Null falls back to provider selection with params; a named algorithm ignores params.
        if (cryptoAlgorithm == null)
            return getStorageInstance(context, params);
        else
            return new CryptoSecureStorage(context, new NamedCryptography(cryptoAlgorithm), KeyProvider.getKey(context, CryptoSdk.DEFAULT_CIPHER_ALGORITHM));
    }

}
