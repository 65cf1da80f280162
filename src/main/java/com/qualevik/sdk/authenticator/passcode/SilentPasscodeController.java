/*
 * Runs a passcode capture with no UI. authenticate or register first starts the authenticator's
 * operation on its own controller, then takes the controller that the start made current, and
 * finally calls submit. submit reads the passcode from the config and either completes the capture
 * with the passcode's UTF-8 bytes or ends it through fail. The controller field is the state
 * shared by the entry points, cancel and terminate: it is set after each start and cleared by
 * fail, cancel and terminate, so a cancel after any of those does nothing.
 */
package com.qualevik.sdk.authenticator.passcode;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.authenticator.AbstractAuthenticator;
import com.qualevik.sdk.authenticator.capture.IPasscodeRestrictionsManager;
import com.qualevik.sdk.authenticator.capture.SilentSRPPasscodeRestrictionsManager;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.BaseCaptureController;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;

import java.nio.charset.StandardCharsets;

/**
 * Passcode operation without UI: the passcode comes in the operation's config ("passcode"). For an
 * enrolment it must pass the passcode policy of the config (SilentSRPPasscodeRestrictionsManager);
 * the passcode then completes the capture of the operation's controller. A null mode (a state
 * that the authenticator does not list) does nothing.
 */
public class SilentPasscodeController {

    /**
     * Picks the checks that submit applies: SILENT_ENROL runs the passcode policy before
     * completing, while SILENT_VERIFY sends any non-empty passcode.
     */
    public enum SilentMode { SILENT_ENROL, SILENT_VERIFY }

    private final AbstractAuthenticator authenticator;
    private final Context context;
    private final boolean registration;
    private final SilentMode mode;
    /**
     * The capture controller of the running operation, read from the authenticator after each
     * start; null before a start and after fail, cancel or terminate.
     */
    private CaptureControllerProtocol controller;

    public SilentPasscodeController(AbstractAuthenticator authenticator, Context context, boolean registration, SilentMode mode) {
        this.authenticator = authenticator;
        this.context = context;
        this.registration = registration;
        this.mode = mode;
    }

    public void authenticate(String[] keyIds, Bundle config, Authenticator.AuthenticatorCallback callback) throws Exception {
        // With a null mode nothing is started and the callback is never called, so the caller gets
        // no result at all.
        if (mode == null) {
            return;
        }
        // Not through getAuthenticationController, which authenticators override to leave the
        // silent path.
        authenticator.startAuthentication(true, authenticator.getController(), null, config,
                ControllerConfiguration.AuthenticationMode.VERIFY, callback);
        // This must come after the start call, because it reads the controller that the start made
        // current.
        controller = authenticator.getCurrentController();
        submit(config, callback);
    }

    public void register(String keyId, Bundle config, Authenticator.AuthenticatorCallback callback) throws Exception {
        if (mode == null) {
            return;
        }
        authenticator.startRegistration(true, authenticator.getController(), keyId, config,
                ControllerConfiguration.AuthenticationMode.ENROL, callback);
        controller = authenticator.getCurrentController();
        submit(config, callback);
    }

    private void submit(Bundle config, Authenticator.AuthenticatorCallback callback) {
        // A null config is treated the same as a missing passcode.
        String passcode = config != null ? config.getString("passcode") : null;
        // Both null and "" fail with passcode_empty; the operation has already been started by
        // then, so fail also ends its capture.
        if (passcode == null || passcode.isEmpty()) {
            fail(callback, context.getString(R.string.passcode_empty));
            return;
        }
        // The policy check runs only for enrolment. When it returns an error, its message goes to
        // the callback and the capture ends in the same way as for an empty passcode.
        if (mode == SilentMode.SILENT_ENROL) {
            IPasscodeRestrictionsManager.PasscodeValidationError error =
                    new SilentSRPPasscodeRestrictionsManager(config, context).validatePasscode(passcode);
            if (error != null) {
                fail(callback, error.getMessage());
                return;
            }
        }
        // When the controller is not a BaseCaptureController, nothing is completed here and the
        // callback is not called.
        if (controller instanceof BaseCaptureController) {
            BaseCaptureController capture = (BaseCaptureController) controller;
            // Passes the controller's own listener, so the result goes through the normal capture
            // completion path.
            capture.completeCaptureWithData(passcode.getBytes(StandardCharsets.UTF_8), capture.getCaptureCompleteListener());
        }
    }

    private void fail(Authenticator.AuthenticatorCallback callback, String message) {
        // Ends the capture without its listener (none is set on this path): the callback alone is told.
        if (controller instanceof BaseCaptureController) {
            ((BaseCaptureController) controller).completeCaptureWithError(new AuthenticatorError(2002, message), null);
        }
        // The field is cleared before the callback runs, so a cancel made from inside onFailed
        // finds no controller and does nothing.
        controller = null;
        callback.onFailed(authenticator, 2002, message);
    }

    public void terminate(boolean factoryReset, Bundle config, Authenticator.TerminateCallback callback) {
        // Drops the controller without ending its capture; neither factoryReset nor config changes
        // what happens here.
        controller = null;
        if (callback != null) {
            callback.onTerminateComplete();
        }
    }

    /** The server refused the passcode: a failed attempt of the authenticator. */
    public void onUserAuthenticationFailed(Bundle config) throws Exception {
        authenticator.onUserAuthenticationFailed(config);
    }

    public void cancel() {
        if (controller != null) {
            // Uses the controller's one-argument completeCaptureWithError, unlike fail, which
            // calls the BaseCaptureController form with a null listener.
            controller.completeCaptureWithError(new AuthenticatorError(2004, context.getString(R.string.cancel)));
            controller = null;
        }
    }
}
