package com.qualevik.sdk.crypto;

import android.content.Context;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevik.sdk.crypto.reencrypt.ReencryptorSetup;
import com.qualevik.sdk.crypto.util.DeviceCapabilities;
import com.qualevik.sdk.crypto.util.PreferenceStore;
import com.qualevik.sdk.crypto.util.SdkEnvironment;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.spec.ECGenParameterSpec;
import java.util.UUID;

/**
 * The Crypto SDKs base class. Contains routines to initialize the SDK which must be called before any other
 * methods.
 */
public class CryptoSdk {

    /*
     *  The default cipher algorithm that is used for data protection.
     */
    static public String DEFAULT_CIPHER_ALGORITHM = "AES";

    /*
     *  The instance of the Crypto SDK.
     */
    static public final CryptoSdk INSTANCE = new CryptoSdk();

    /*
     *  Determines whether keys in the Android key store are hardware-backed.
     */
    public boolean hardwareOsKeysSupported;

    /*
     *  Determines whether key attestation is supported.
     */
    public boolean keyAttestationSupported;

    /*
     *  Determines whether the decryption key is cached.
     */
    public boolean cipherKeyCached;

    /*
     *  The set cipher algorithm, DEFAULT_CIPHER_ALGORITHM by default.
     */
    public String cipherAlgorithm;

    /*
     *  Determines whether the Crypto SDK has been initialized.
     */
    public boolean initialized;

    /**
     * :nodoc:
     */
    public CryptoSdk() {
        // These defaults match the fallbacks in loadSettings, so a null bundle and a bundle
        // missing either key end up with the same values.
        cipherKeyCached = true;
        cipherAlgorithm = DEFAULT_CIPHER_ALGORITHM;
    }

    /**
     * A null bundle keeps the current values; a non-null bundle replaces both fields, using the
     * defaults for any key it lacks.
     */
    private void loadSettings(@Nullable Bundle settings) {
        if (settings != null) {
            cipherAlgorithm = settings.getString("cipherAlgorithm", DEFAULT_CIPHER_ALGORITHM);
            cipherKeyCached = settings.getBoolean("cipherKeyCached", true);
        }
    }

    /**
     * Returns the singleton instance of the Crypto SDK.
     *
     * @return The instance of the Crypto SDK.
     */
    static public CryptoSdk getInstance() {
        return INSTANCE;
    }

    /**
     * Gets the cipher algorithm that has been set, AES by default.
     *
     * @return The cipher algorithm used.
     */
    public String getCipherAlgorithm() {
        return cipherAlgorithm;
    }

    /**
     * Initialize the Crypto SDK. The SDK must be initialized before any other SDK functions are called.
     *
     * @param context
     *             The application context.
     *
     * @param settings
     *             Optional bundle of settings. Pass null to use default settings.
     */
    public void initialize(@NonNull Context context, @Nullable Bundle settings) {
        // Runs on every call: settings are reloaded and a temporary keystore key is generated and
        // deleted again to detect hardware support.
        SdkEnvironment.configure();
        loadSettings(settings);
        PreferenceStore.initialize(context);
        hardwareOsKeysSupported = detectHardwareKeystore();
        // Set before ReencryptorSetup.setup so that any DecryptorFactory or ReencryptorFactory
        // call made during setup passes its initialization check.
        initialized = true;
        ReencryptorSetup.setup(context);
    }

    /**
     * Determines whether the decryption key is cached.
     *
     * @return True if the key is cached. False otherwise.
     */
    public boolean isCipherKeyCached() {
        return cipherKeyCached;
    }

    /**
     * Determines whether hardware-backed keys are supported.
     *
     * @return True if hardware-backed keys are available. False otherwise.
     */
    public boolean isHardwareOsKeysSupported() {
        return hardwareOsKeysSupported;
    }

    /**
     * Determines whether the Crypto SDK has been initialized.
     *
     * @return True if the SDK is initialized. False otherwise.
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Determines whether key attestation is supported.
     *
     * @return True if key attestation is supported. False otherwise.
     */
    public boolean isKeyAttestationSupported() {
        return keyAttestationSupported;
    }

    /**
     * Resets the crypto SDK.
     *
     * This will delete the SDK's key and storage files and clear its stored preferences.
     *
     * @param context
     *        The application context.
     */
    public void reset(@NonNull Context context) throws Exception {
        // Removes key files by their .public and .private suffixes and the three fixed storage
        // files; other files the context lists are left alone.
        String[] files = context.fileList();
        for (String file : files) {
            if (file.endsWith(".public") || file.endsWith(".private"))
                context.deleteFile(file);
            if (file.equals("s1.dat") || file.equals("s2.dat") || file.equals("s3.dat"))
                context.deleteFile(file);
        }

        // Clear stored preferences
        PreferenceStore.getInstance().remove("daon.cipher.2");
        PreferenceStore.getInstance().remove("revocation.check.time");
    }

    /**
     * Generates a throwaway EC key in AndroidKeyStore and asks KeyInfo whether it lives in secure
     * hardware. Returns false if the keystore is unsupported or any step throws. Also sets
     * keyAttestationSupported, which is only ever set to true here.
     */
    private boolean detectHardwareKeystore() {
        boolean supported = false;

        if (DeviceCapabilities.isKeystoreSupported()) {
            // A random alias avoids overwriting an existing key entry.
            String tempKeyName = UUID.randomUUID().toString();

            try {
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_EC,
                        "AndroidKeyStore");

                KeyGenParameterSpec.Builder purposesBuilder =  new KeyGenParameterSpec.Builder(
                        tempKeyName, KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN)
                        .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                        .setDigests(KeyProperties.DIGEST_SHA256)
                        .setUserAuthenticationRequired(false);

                // Adding a challenge asks the keystore to attest the key; a failure during
                // generation is retried below without it.
                if (DeviceCapabilities.isAttestationSupported()) {
                    // Generate a key attestation - no real challenge
                    purposesBuilder.setAttestationChallenge(new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
                }

                keyPairGenerator.initialize(purposesBuilder.build());

                // Try to generate a key pair with generateKeyPair(), but catch any generation failure
                // for keys that request key attestation.
                KeyPair keyPair = null;
                try {
                    keyPair = keyPairGenerator.generateKeyPair();
                    // Attestation counts as supported only when generation with the challenge
                    // succeeded.
                    if (DeviceCapabilities.isAttestationSupported())
                        keyAttestationSupported = true;

                } catch (Exception e) {
                    /*
                     * If the key with an attestation challenge could not be generated, a new key
                     * generation is performed without the challenge to determine whether
                     * hardware-backed keys are available or not.
                     */
                    if (DeviceCapabilities.isAttestationSupported()) {
                        // Clearing the challenge turns the retry into a plain key generation, and
                        // keyAttestationSupported stays false on this path. When attestation is
                        // not supported, the original failure goes to the outer catch and the
                        // result is false.
                        purposesBuilder.setAttestationChallenge(null);

                        KeyPairGenerator keyPairGeneratorRegen = KeyPairGenerator.getInstance(
                                KeyProperties.KEY_ALGORITHM_EC,
                                "AndroidKeyStore");

                        // Recreate the failed KeyPairGenerator with the adjusted purpose spec
                        keyPairGeneratorRegen.initialize(purposesBuilder.build());
                        keyPair = keyPairGeneratorRegen.generateKeyPair();
                    }
                    else throw e;
                }

                KeyFactory factory = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_EC,
                        "AndroidKeyStore");

                // KeyInfo is read through the AndroidKeyStore KeyFactory because keystore private
                // keys do not expose their key material.
                KeyInfo keyInfo = factory.getKeySpec(
                        keyPair.getPrivate(), KeyInfo.class);

                // Determine whether hardware-backed storage is actually being used.
                supported = keyInfo.isInsideSecureHardware();

                // Deletes the temporary alias once the hardware check is done.
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                keyStore.deleteEntry(tempKeyName);

            } catch (Exception ignored) {
            }
        }
        return supported;
    }
}
