/*
 * Verification variant of the face capture controller: it reports error codes 323 and 300, decides
 * from the liveness types whether enrollment is requested, and turns capture errors and timeouts
 * into failure notifications carrying lock information. For registration, and for timeouts with no
 * face tracked, the lock info is always unlocked. Otherwise a controller implementing
 * ClientLockingProtocol supplies the result through a callback, and any other controller has its
 * retry count lowered here.
 */
package com.qualevik.sdk.faceauthenticator.controller.impl;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.VerificationAttemptParameters;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.BaseAdosCaptureController;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.ClientLockingProtocol;
import com.qualevik.sdk.authenticator.controller.OnAttemptFailedListener;
import com.qualevik.sdk.faceauthenticator.R;
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol;

public class FaceVerificationController extends AbstractFaceController implements VerificationAttemptParameters {

    public FaceVerificationController(CaptureControllerProtocol captureControllerProtocol, Context context) {
        super(captureControllerProtocol, context);
    }

    @Override
    public int getVerifyErrorCode() {
        return 323;
    }

    @Override
    public int getLivenessErrorCode() {
        return 300;
    }

    @Override
    public boolean isEnrollmentRequested() {
        // && binds before ||, so this is true when active liveness is set, or when passive
        // liveness is neither SERVER nor NONE; active NONE with passive SERVER gives false.
        return getActiveLivenessType() != FaceControllerProtocol.LivenessType.NONE
                || getPassiveLivenessType() != FaceControllerProtocol.LivenessType.SERVER
                && getPassiveLivenessType() != FaceControllerProtocol.LivenessType.NONE;
    }

    @Override
    public void onFaceLost() {
        resetCapture();
        clearFrameBuffer();
        // Capture state and buffered frames are dropped first, then a RESET liveness event reports
        // the current completion flag.
        notifyLivenessEvent(new FaceControllerProtocol.LivenessEventInfo(FaceControllerProtocol.LivenessType.RESET, null, isLivenessComplete()));
    }

    @Override
    public void onCaptureStarted() {
        resetCapture();
        // The recognition timeout is armed only in liveness enrollment mode.
        if (isLivenessEnroll()) {
            startRecognitionTimeout();
        }
    }

    @Override
    public void onCaptureCompleted() {
        // Verification does not finish through this callback; calling it always throws.
        throw new UnsupportedOperationException("Method only supported for enrolment");
    }

    @Override
    public void reportError(AuthenticatorError errorCode) {
        if (getCaptureController().isRegistration()) {
            ClientLockingProtocol.LockInfo curr = new ClientLockingProtocol.LockInfo(Authenticator.Lock.UNLOCKED);
            forwardFailure(errorCode, new OnAttemptFailedListener.OnAttemptFailedResult(curr, null));
        } else {
            // The failure is reported later, from the callback, with whatever lock result the
            // controller supplies; the bundle carries only the numeric error code.
            if (getCaptureController() instanceof ClientLockingProtocol) {
                Bundle bundle = new Bundle();
                bundle.putInt("errorCode", errorCode.getCode());
                ((ClientLockingProtocol) getCaptureController()).onAttemptFailed(bundle,
                        result -> forwardFailure(errorCode, result));
            } else {
                forwardFailure(errorCode, new OnAttemptFailedListener.OnAttemptFailedResult(buildRetryLockInfo(), null));
            }
        }
    }

    @Override
    public void reportTimeoutError(AuthenticatorError errorCode) {
        if (getCaptureController().isRegistration()) {
            ClientLockingProtocol.LockInfo curr = new ClientLockingProtocol.LockInfo(Authenticator.Lock.UNLOCKED);
            if (!isFaceTracked()) {
                AuthenticatorError timeoutError = new AuthenticatorError(303, getContext().getString(R.string.face_verify_timeout_no_face_found));
                notifyFailureWithLock(timeoutError, new OnAttemptFailedListener.OnAttemptFailedResult(curr, null));
            } else {
                notifyFailureWithLock(errorCode, new OnAttemptFailedListener.OnAttemptFailedResult(curr, null));
            }
        } else {
            // With no face tracked, the timeout becomes error 303 with its localized message and
            // an unlocked result, just as in the registration branch.
            if (!isFaceTracked()) {
                AuthenticatorError timeoutError = new AuthenticatorError(303, getContext().getString(R.string.face_verify_timeout_no_face_found));
                ClientLockingProtocol.LockInfo curr = new ClientLockingProtocol.LockInfo(Authenticator.Lock.UNLOCKED);
                notifyFailureWithLock(timeoutError, new OnAttemptFailedListener.OnAttemptFailedResult(curr, null));
            } else {
                // With a face tracked, a client-locking controller decides the result as in
                // reportError, but the callback goes through forwardTimeoutFailure.
                if (getCaptureController() instanceof ClientLockingProtocol) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("errorCode", errorCode.getCode());
                    ((ClientLockingProtocol) getCaptureController()).onAttemptFailed(bundle,
                            result -> forwardTimeoutFailure(errorCode, result));
                } else {
                    forwardFailure(errorCode, new OnAttemptFailedListener.OnAttemptFailedResult(buildRetryLockInfo(), null));
                }
            }
        }
    }

    @Override
    public void stopCapture(boolean abort) {
        super.stopCapture(abort);
        // Both the frameBuffer field and clearFrameBuffer are cleared, after the base class has
        // stopped capture.
        frameBuffer.clear();
        clearFrameBuffer();
    }

    private void forwardFailure(AuthenticatorError errorCode, OnAttemptFailedListener.OnAttemptFailedResult result) {
        notifyFailureWithLock(errorCode, result);
    }

    private void forwardTimeoutFailure(AuthenticatorError errorCode, OnAttemptFailedListener.OnAttemptFailedResult result) {
        notifyFailureWithLock(errorCode, result);
    }

    // Decrements the remaining retries, capped at the "retriesRemaining" extension value.
    private ClientLockingProtocol.LockInfo buildRetryLockInfo() {
        // Requires the capture controller to be a BaseAdosCaptureController; the cast fails
        // otherwise.
        BaseAdosCaptureController controller = (BaseAdosCaptureController) getCaptureController();
        int remainingRetries = controller.getRetriesRemainig();
        ClientLockingProtocol.LockInfo curr = new ClientLockingProtocol.LockInfo(Authenticator.Lock.UNLOCKED);
        // Stores the smaller of the decremented count and the retriesRemaining extension, default
        // 99: 5 left gives 4, and 100 left with an extension of 3 gives 3. The returned lock is
        // always unlocked.
        controller.setRetriesRemainig(--remainingRetries < getCaptureController().getIntegerExtension("retriesRemaining", 99)
                ? remainingRetries
                : getCaptureController().getIntegerExtension("retriesRemaining", 99));
        return curr;
    }
}
