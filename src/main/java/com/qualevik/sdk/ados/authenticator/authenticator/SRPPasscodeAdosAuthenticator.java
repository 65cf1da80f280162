/*
 * Extends the passcode authenticator with a silent mode, chosen per call by a "silent" boolean in
 * the config Bundle. In silent mode, authenticate and register check the lock state, pick
 * SILENT_ENROL or SILENT_VERIFY and hand the work to a new SilentPasscodeController; otherwise
 * they defer to the superclass. The passcodeInUse flag records which path the last call took.
 * terminate, cancel and onUserAuthenticationFailed read it to reach either that controller or the
 * superclass, so those calls must follow the authenticate or register they belong to.
 */
package com.qualevik.sdk.ados.authenticator.authenticator;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.authenticator.AbstractAuthenticator;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.controller.impl.SrpPasscodeCaptureController;
import com.qualevik.sdk.authenticator.passcode.SilentPasscodeController;
import com.qualevik.sdk.authenticator.util.BundleUtils;

import java.util.ArrayList;
import java.util.List;

public class SRPPasscodeAdosAuthenticator extends PasscodeAdosAuthenticator {

    /**
     * True after a silent authenticate or register; false after any other authenticate or register
     * and after any controller request. The routing methods below read it.
     */
    public boolean passcodeInUse;
    public SilentPasscodeController passcodeController;

    private boolean isSilent(Bundle config) {
        // silent mode is denoted by a 'silent' parameter being passed in the config Bundle
        return BundleUtils.getBoolean(config, "silent", false);
    }

    @Override
    public String authenticate(Authenticator.KeyInfo[] keys, final Bundle config, final Authenticator.AuthenticatorCallback callback) throws Exception {

        if (isSilent(config)) {

            SilentPasscodeController.SilentMode mode = null;
            // CANT_JOIN_SERVER leaves silent mode for a VERIFY_AND_REENROL capture through the
            // controller and returns that result. Both lock states fail with code 7 and a
            // localized message, the temporary one including the wait in minutes. NO_LOCK and
            // NO_RECOGNITION choose the silent mode.
            AbstractAuthenticator.AuthenticationState authenticationState = getAuthenticationState(config, true);

            switch (authenticationState) {

                case CANT_JOIN_SERVER:
                    return startAuthentication(getVerifyAndReenrolAndCheckSupport(), getController(), keys, config, ControllerConfiguration.AuthenticationMode.VERIFY_AND_REENROL, callback);

                case PERM_LOCK:
                    callback.onFailed(this, 7, getContext().getString(R.string.authenticator_locked));
                    return null;

                case TEMP_LOCK:
                    int mins = getTemporaryLockWaitTime(config);
                    callback.onFailed(this, 7, getContext().getString(R.string.authenticator_locked_temp, mins));
                    return null;

                case NO_LOCK:
                    mode = SilentPasscodeController.SilentMode.SILENT_ENROL;
                    break;

                case NO_RECOGNITION:
                    mode = SilentPasscodeController.SilentMode.SILENT_VERIFY;
                    break;

            }

            // Only keys already present in their own key store are passed on; if three keys are
            // given and one of them exists, the controller gets a one-element array holding that
            // key's id.
            List<String> processedKeys = new ArrayList<>();

            for (Authenticator.KeyInfo key : keys) {
                if (getKeyStore(key.getKeyStoreType()).hasKey(key.getKey())) {
                    processedKeys.add(key.getKey());
                }
            }
            if (processedKeys.isEmpty()) {
                // none of the keys is present in its key store
                callback.onFailed(this, 2005, "No keys");
                return null;
            }

            String[] tempKeyIds = new String[]{};
            tempKeyIds = processedKeys.toArray(tempKeyIds);

            // The flag is set before the controller is created, so later terminate or cancel calls
            // route to it; the third constructor argument is false here and true in register.
            passcodeInUse = true;
            passcodeController = new SilentPasscodeController(this, getContext(), false, mode);
            passcodeController.authenticate(tempKeyIds, config, callback);

            // Returns this instance's unique id, not an outcome; the outcome goes to the callback
            // handed to the controller.
            return getUniqueInstanceId();

        } else {
            passcodeInUse = false;
            return super.authenticate(keys, config, callback);
        }
    }

    @Override
    public CaptureControllerProtocol getAuthenticationController(Authenticator.KeyInfo[] keys, Bundle config, final Authenticator.AuthenticatorCallback callback) throws Exception {
        // Requesting a controller always means the non-silent path, so the flag is cleared before
        // delegating.
        passcodeInUse = false;
        return super.getAuthenticationController(keys, config, callback);
    }

    @Override
    public CaptureControllerProtocol getRegistrationController(String optionalKeyId, Bundle config, final Authenticator.AuthenticatorCallback callback) throws Exception {
        passcodeInUse = false;
        return super.getRegistrationController(optionalKeyId, config, callback);
    }

    @Override
    public String register(String optionalKeyId, final Bundle config, final Authenticator.AuthenticatorCallback callback) throws Exception {

        if (isSilent(config)) {

            // Silent registration runs the shared pre-registration checks first; any exception
            // they raise leaves register before passcodeInUse changes.
            performPreRegAndAuthChecks(false, config);

            SilentPasscodeController.SilentMode mode = null;
            // Handles the same states as authenticate, except that CANT_JOIN_SERVER starts a
            // registration and the state is queried with false instead of true.
            AbstractAuthenticator.AuthenticationState authenticationState = getAuthenticationState(config, false);

            switch (authenticationState) {

                case CANT_JOIN_SERVER:
                    return startRegistration(getVerifyAndReenrolAndCheckSupport(), getController(), optionalKeyId, config, ControllerConfiguration.AuthenticationMode.VERIFY_AND_REENROL, callback);

                case PERM_LOCK:
                    callback.onFailed(this, 7, getContext().getString(R.string.authenticator_locked));
                    return null;

                case TEMP_LOCK:
                    int mins = getTemporaryLockWaitTime(config);
                    callback.onFailed(this, 7, getContext().getString(R.string.authenticator_locked_temp, mins));
                    return null;

                case NO_LOCK:
                    mode = SilentPasscodeController.SilentMode.SILENT_ENROL;
                    break;

                case NO_RECOGNITION:
                    mode = SilentPasscodeController.SilentMode.SILENT_VERIFY;
                    break;

            }

            passcodeInUse = true;
            // Unlike authenticate, no key filtering happens here; the optional key id goes to the
            // controller as given.
            passcodeController = new SilentPasscodeController(this, getContext(), true, mode);
            passcodeController.register(optionalKeyId, config, callback);

            return getUniqueInstanceId();

        } else {
            passcodeInUse = false;
            return super.register(optionalKeyId, config, callback);
        }
    }

    @Override
    public void terminate(boolean factoryReset, @Nullable Bundle config, Authenticator.TerminateCallback callback) {

        // When the flag is set but no controller exists, the call does nothing and the callback is
        // not invoked.
        if (passcodeInUse) {
            if (passcodeController != null) {
                passcodeController.terminate(factoryReset, config, callback);
            }
        } else {
            super.terminate(factoryReset, config, callback);
        }
    }

    @Override
    public void terminate(String keyId, boolean factoryReset, @Nullable Bundle config, Authenticator.TerminateCallback callback) {

        // Silent mode calls the same controller terminate as the overload above, so keyId is used
        // only on the superclass path.
        if (passcodeInUse) {
            if (passcodeController != null) {
                passcodeController.terminate(factoryReset, config, callback);
            }
        } else {
            super.terminate(keyId, factoryReset, config, callback);
        }
    }

    @Override
    public void onUserAuthenticationFailed(@Nullable Bundle config) throws Exception {

        // Routed like terminate, so the failure is reported to whichever component handled the
        // last authenticate or register.
        if (passcodeInUse) {
            if (passcodeController != null) {
                passcodeController.onUserAuthenticationFailed(config);
            }
        } else {
            super.onUserAuthenticationFailed(config);
        }
    }

    @Override
    public void onUserAuthenticationFailed(String keyId, @Nullable Bundle config) throws Exception {

        if (passcodeInUse) {
            if (passcodeController != null) {
                passcodeController.onUserAuthenticationFailed(config);
            }
        } else {
            super.onUserAuthenticationFailed(keyId, config);
        }
    }

    @Override
    public void cancel() {

        // Cancels whichever flow the flag points to; a silent flow is cancelled only through its
        // controller, never through the superclass.
        if (passcodeInUse) {
            if (passcodeController != null) {
                passcodeController.cancel();
            }
        } else {
            super.cancel();
        }
    }

    @Override
    public String getDescription() {
        return "Daon ADoS SRP Passcode Authenticator";
    }

    @Override
    public String getID() {
        return "c2a5f125-9c4e-48ac-8b39-afe948c0e251";
    }

    @Override
    public String getName() {
        return "Daon ADoS SRP Passcode";
    }

    @Override
    public int getVersionCode() {
        return 2;
    }

    @Override
    public String getVersionName() {
        return "2.0.0.0";
    }

    @Override
    public Class<?> getDefaultController() {
        return SrpPasscodeCaptureController.class;
    }
}
