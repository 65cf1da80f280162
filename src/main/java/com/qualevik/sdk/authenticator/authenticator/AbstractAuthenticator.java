package com.qualevik.sdk.authenticator.authenticator;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.authenticator.DynamicAuthenticator;
import com.qualevik.sdk.authenticator.common.R;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.BaseCaptureController;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.util.BundleUtils;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorageFactory;

import java.util.UUID;

/**
 * Base of the SDK's authenticators. It keeps the context and init parameters, creates the capture
 * controller of each operation (the class named by the "controller" init parameter, otherwise
 * getDefaultController()), and keeps the count of failed attempts in the authenticator's
 * enrolment storage. Failed attempts past "maxAttempts" (5) lock permanently; a "lockedUntil"
 * time (ms) in the config or storage locks temporarily. An operation with "offline" set can't
 * reach the server.
 */
public abstract class AbstractAuthenticator implements DynamicAuthenticator {

    /** Where an operation stands before its capture starts. */
    public enum AuthenticationState { CANT_JOIN_SERVER, PERM_LOCK, TEMP_LOCK, NO_LOCK, NO_RECOGNITION }

    private static final String KEY_FAILED_ATTEMPTS = "failedAttempts";
    private static final String KEY_LOCKED_UNTIL = "lockedUntil";

    private Context context;
    private Bundle initParams = new Bundle();
    private CaptureFragmentFactory captureFragmentFactory;
    private CaptureControllerProtocol currentController;
    private final String uniqueInstanceId = UUID.randomUUID().toString();

    public abstract String getID();

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getVersionName();

    public abstract int getVersionCode();

    public abstract boolean isSupported();

    public abstract Class<?> getDefaultController();

    public abstract String[] getEncryptedFilenames();

    public Bitmap getIcon() {
        return null;
    }

    public void initialize(Context context, CaptureFragmentFactory captureFragmentFactory, Bundle initParams) {
        this.context = context;
        this.captureFragmentFactory = captureFragmentFactory;
        this.initParams = initParams != null ? initParams : new Bundle();
    }

    public Context getContext() {
        return context;
    }

    public Bundle getInitParams() {
        return initParams;
    }

    public String getUniqueInstanceId() {
        return uniqueInstanceId;
    }

    private StorageUtils.Storage storage() {
        return StorageUtils.getEnrolmentStorage(context, getID());
    }

    /** The capture controller class: the "controller" init parameter or the default one. */
    public Class<?> getController() {
        String name = initParams.getString("controller");
        if (name != null) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException ignored) {
            }
        }
        return getDefaultController();
    }

    /** Whether this authenticator can verify and re-enrol in one capture (when it cannot reach the server). */
    public boolean getVerifyAndReenrolAndCheckSupport() {
        return BundleUtils.getBoolean(initParams, "verifyAndReenrol", false);
    }

    /** Whether the device holds an enrolment; by default none (the server keeps it). */
    public boolean isEnrolled() throws Exception {
        return false;
    }

    public void removeEnrolledData() {
    }

    public SecureKeyStore getKeyStore(String keyStoreType) throws Exception {
        Bundle params = new Bundle();
        if (keyStoreType != null) {
            params.putString("keyStoreOrder", keyStoreType);
        }
        return SecureStorageFactory.getKeyStoreInstance(context, params);
    }

    /** Refuses an operation the device can't do. */
    public void performPreRegAndAuthChecks(boolean registration, Bundle config) throws Exception {
        if (context == null) {
            throw new IllegalStateException("The authenticator has not been initialized");
        }
        if (!isSupported()) {
            throw new UnsupportedOperationException(getName() + " is not supported on this device");
        }
    }

    public AuthenticationState getAuthenticationState(Bundle config, boolean authenticating) throws Exception {
        if (BundleUtils.getBoolean(config, "offline", false)) {
            return AuthenticationState.CANT_JOIN_SERVER;
        }
        int failed = Integer.parseInt(storage().read(KEY_FAILED_ATTEMPTS, "0"));
        if (failed >= BundleUtils.getInt(config, "maxAttempts", 5)) {
            return AuthenticationState.PERM_LOCK;
        }
        if (getTemporaryLockWaitTime(config) > 0) {
            return AuthenticationState.TEMP_LOCK;
        }
        return isEnrolled() ? AuthenticationState.NO_RECOGNITION : AuthenticationState.NO_LOCK;
    }

    /** Minutes left of a temporary lock (rounded up), 0 when there is none. */
    public int getTemporaryLockWaitTime(Bundle config) {
        long lockedUntil = Long.parseLong(BundleUtils.getString(config, KEY_LOCKED_UNTIL,
                storage().read(KEY_LOCKED_UNTIL, "0")));
        long left = lockedUntil - System.currentTimeMillis();
        return left > 0 ? (int) ((left + 59_999) / 60_000) : 0;
    }

    public String authenticate(Authenticator.KeyInfo[] keys, Bundle config, Authenticator.AuthenticatorCallback callback) throws Exception {
        performPreRegAndAuthChecks(false, config);
        return startAuthentication(true, getController(), keys, config, ControllerConfiguration.AuthenticationMode.VERIFY, callback);
    }

    public String register(String optionalKeyId, Bundle config, Authenticator.AuthenticatorCallback callback) throws Exception {
        performPreRegAndAuthChecks(true, config);
        return startRegistration(true, getController(), optionalKeyId, config, ControllerConfiguration.AuthenticationMode.ENROL, callback);
    }

    public CaptureControllerProtocol getAuthenticationController(Authenticator.KeyInfo[] keys, Bundle config, Authenticator.AuthenticatorCallback callback) throws Exception {
        performPreRegAndAuthChecks(false, config);
        return createController(getController(), config, ControllerConfiguration.AuthenticationMode.VERIFY);
    }

    public CaptureControllerProtocol getRegistrationController(String optionalKeyId, Bundle config, Authenticator.AuthenticatorCallback callback) throws Exception {
        performPreRegAndAuthChecks(true, config);
        return createController(getController(), config, ControllerConfiguration.AuthenticationMode.ENROL);
    }

    public String startAuthentication(boolean supported, Class<?> controllerClass, Authenticator.KeyInfo[] keys, Bundle config,
                                      ControllerConfiguration.AuthenticationMode mode, Authenticator.AuthenticatorCallback callback) throws Exception {
        if (!supported) {
            callback.onFailed(this, 2005, getName() + " cannot " + mode.name().toLowerCase() + " now");
            return null;
        }
        createController(controllerClass, config, mode);
        return uniqueInstanceId;
    }

    public String startRegistration(boolean supported, Class<?> controllerClass, String optionalKeyId, Bundle config,
                                    ControllerConfiguration.AuthenticationMode mode, Authenticator.AuthenticatorCallback callback) throws Exception {
        return startAuthentication(supported, controllerClass, null, config, mode, callback);
    }

    private CaptureControllerProtocol createController(Class<?> controllerClass, Bundle config, ControllerConfiguration.AuthenticationMode mode) throws Exception {
        Bundle configuration = new Bundle(initParams);
        if (config != null) {
            configuration.putAll(config);
        }
        configuration.putBundle("extensions", toExtensions(configuration));
        configuration.putString("authenticationMode", mode.name());
        configuration.putString("authenticatorId", getID());
        CaptureControllerProtocol controller = (CaptureControllerProtocol) controllerClass.getDeclaredConstructor().newInstance();
        if (controller instanceof BaseCaptureController) {
            ((BaseCaptureController) controller).initialize(context, configuration);
        }
        currentController = controller;
        return controller;
    }

    /**
     * The controller's extensions: every setting, and the SDK-wide ones given with their
     * "com.qualevik.<part>." prefix (e.g. "com.qualevik.face.liveness.enroll") also under the bare
     * name the controllers read ("liveness.enroll"), unless that name is set itself.
     */
    private static Bundle toExtensions(Bundle configuration) {
        Bundle extensions = new Bundle(configuration);
        String prefix = "com.qualevik.";
        for (String key : configuration.keySet()) {
            int dot = key.startsWith(prefix) ? key.indexOf('.', prefix.length()) : -1;
            if (dot > 0 && dot < key.length() - 1) {
                String name = key.substring(dot + 1);
                if (!configuration.containsKey(name)) {
                    extensions.putString(name, String.valueOf(configuration.get(key)));
                }
            }
        }
        return extensions;
    }

    public CaptureControllerProtocol getCurrentController() {
        return currentController;
    }

    /** Ends the running capture, if any. */
    public void cancel() {
        if (currentController != null) {
            currentController.completeCaptureWithError(new AuthenticatorError(2004, context.getString(R.string.cancel)));
            currentController = null;
        }
    }

    public void terminate(boolean factoryReset, Bundle config, Authenticator.TerminateCallback callback) {
        currentController = null;
        if (factoryReset) {
            try {
                reset();
            } catch (Exception ignored) {
                // A reset that fails leaves the stored data; termination still completes.
            }
        }
        if (callback != null) {
            callback.onTerminateComplete();
        }
    }

    public void terminate(String keyId, boolean factoryReset, Bundle config, Authenticator.TerminateCallback callback) {
        terminate(factoryReset, config, callback);
    }

    /** The server refused the user: one more failed attempt. */
    public void onUserAuthenticationFailed(Bundle config) throws Exception {
        int failed = Integer.parseInt(storage().read(KEY_FAILED_ATTEMPTS, "0"));
        storage().write(KEY_FAILED_ATTEMPTS, String.valueOf(failed + 1));
    }

    public void onUserAuthenticationFailed(String keyId, Bundle config) throws Exception {
        onUserAuthenticationFailed(config);
    }

    /** The registration is removed (the server drops it); the lock of failed attempts goes with it. */
    public boolean deregister(String registrationToken, String reason, boolean enroledDataOnly) throws Exception {
        storage().remove(KEY_FAILED_ATTEMPTS);
        storage().remove(KEY_LOCKED_UNTIL);
        return true;
    }

    /** A new enrolment may replace the current one. */
    public boolean reenroll(String registrationToken) throws Exception {
        return true;
    }

    public void reset() throws Exception {
        currentController = null;
        storage().remove(KEY_FAILED_ATTEMPTS);
        storage().remove(KEY_LOCKED_UNTIL);
    }
}
