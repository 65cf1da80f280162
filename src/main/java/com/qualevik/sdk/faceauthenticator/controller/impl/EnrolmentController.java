/*
 * Drives the enrolment side of face capture by keeping a two-step state: detecting liveness, then
 * ready to take the photo. startCapture and onCaptureCompleted pick the starting state from
 * whether liveness enrolment is on. addLivenessResult moves to READY_TO_TAKE_PHOTO once the base
 * class reports liveness complete. onFaceLost either resets liveness progress or, after liveness,
 * fails when continuity is required. Errors are passed to notifyFailure, and timeouts are also
 * counted as failed registration attempts.
 */
package com.qualevik.sdk.faceauthenticator.controller.impl;

import android.content.Context;

import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.faceauthenticator.R;
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol;

public class EnrolmentController extends AbstractFaceController {

    public enum CaptureState {
        DETECTING_LIVENESS, READY_TO_TAKE_PHOTO
    }

    /**
     * Starts in DETECTING_LIVENESS; startCapture, onCaptureCompleted and addLivenessResult move it
     * between the two values.
     */
    public CaptureState state = CaptureState.DETECTING_LIVENESS;

    public EnrolmentController(CaptureControllerProtocol controller, Context context) {
        super(controller, context);
    }

    /**
     * True only when liveness enrolment is on and either an active liveness type is set or the
     * passive type is neither SERVER nor NONE; for example, active NONE with passive SERVER gives
     * false.
     */
    @Override
    public boolean isEnrollmentRequested() {
        if (!isLivenessEnroll()) {
            return false;
        } else {
            return getActiveLivenessType() != FaceControllerProtocol.LivenessType.NONE ||
                    (getPassiveLivenessType() != FaceControllerProtocol.LivenessType.SERVER
                            && getPassiveLivenessType() != FaceControllerProtocol.LivenessType.NONE);
        }
    }

    /**
     * While liveness is still being detected, a lost face discards the progress and sends a RESET
     * event carrying the current completion flag. Once ready for the photo, it fails with code 321
     * only if continuity is required, and is otherwise ignored.
     */
    @Override
    public void onFaceLost() {
        if (state == CaptureState.DETECTING_LIVENESS) {
            resetCapture();
            notifyLivenessEvent(new FaceControllerProtocol.LivenessEventInfo(
                    FaceControllerProtocol.LivenessType.RESET, null, isLivenessComplete()));
        } else if (isLivenessEnrollContinuity()) {
            notifyFailure(new AuthenticatorError(321,
                    getContext().getString(R.string.face_tracking_lost)));
        }
    }

    @Override
    public void onCaptureStarted() {
        throw new UnsupportedOperationException("Method only supported for verification");
    }

    /**
     * With liveness enrolment, the state returns to DETECTING_LIVENESS and the recognition timeout
     * restarts, so the next capture must pass liveness again; without it, the controller stays
     * ready for a photo. The frame buffer is cleared in both cases.
     */
    @Override
    public void onCaptureCompleted() {
        if (isLivenessEnroll()) {
            // Reset the state, so now we should detect liveness.
            state = CaptureState.DETECTING_LIVENESS;

            // Reset and prepare for the next capture.
            resetCapture();

            if (isLivenessEnroll()) {
                startRecognitionTimeout();
            }
        } else {
            state = CaptureState.READY_TO_TAKE_PHOTO;
        }

        clearFrameBuffer();
    }

    @Override
    public void startCapture(int livenessStartDelay,
                             int livenessTimeout,
                             FaceControllerProtocol.FaceAnalysisListener faceAnalysisListener) {
        super.startCapture(livenessStartDelay, livenessTimeout, faceAnalysisListener);
        if (!isLivenessEnroll()) {
            state = CaptureState.READY_TO_TAKE_PHOTO;
        } else {
            state = CaptureState.DETECTING_LIVENESS;
        }
    }

    /**
     * The timeout is counted as a failed registration attempt before the failure is reported.
     */
    @Override
    public void reportTimeoutError(AuthenticatorError exception) {
        getCaptureController().notifyFailedRegistrationAttempt();
        notifyFailure(exception);
    }

    @Override
    public void stopCapture(boolean notifyComplete) {
        super.stopCapture(notifyComplete);
    }

    @Override
    public void addLivenessResult(FaceControllerProtocol.LivenessType livenessType, YUV image) {
        // The base class records the result first, so isLivenessComplete below already sees it.
        super.addLivenessResult(livenessType, image);
        if (isLivenessComplete()) {
            // Final liveness check complete
            state = CaptureState.READY_TO_TAKE_PHOTO;
        }
    }

    @Override
    public void reportError(AuthenticatorError exception) {
        notifyFailure(exception);
    }

    /**
     * Enrolment uses the same code, 320, for verify and liveness errors.
     */
    @Override
    public int getVerifyErrorCode() {
        return 320;
    }

    @Override
    public int getLivenessErrorCode() {
        return 320;
    }
}
