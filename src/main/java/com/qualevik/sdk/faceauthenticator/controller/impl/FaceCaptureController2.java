/*
 * Implements the face capture protocol on top of the base client capture controller, delegating
 * most calls to a mode-specific face controller that initialize creates: a verification controller
 * in VERIFY mode, an enrolment controller otherwise. Enrolment runs registerImage, then an
 * optional liveness face match, then enrolImage, which stops capture, may store the image, enrols
 * the face and records success in a preference. Verification of an image or a template checks the
 * lock state, recognises, compares the score with the threshold, then either completes capture or
 * reports a failed attempt. The static captureInProgress flag keeps startFaceCapture from
 * restarting a running capture.
 */
package com.qualevik.sdk.faceauthenticator.controller.impl;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.BaseClientCaptureController;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;
import com.qualevik.sdk.authenticator.controller.ClientLockingProtocol;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.qualevik.sdk.face.RecognitionResult;
import com.qualevik.sdk.face.Result;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.faceauthenticator.R;
import com.qualevik.sdk.faceauthenticator.YUVTools;
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol;

import java.util.List;

public class FaceCaptureController2 extends BaseClientCaptureController implements
        FaceControllerProtocol {

    /**
     * Static, so one flag covers all instances. startFaceCapture does nothing while it is true;
     * stopFaceCapture and a completed enrolment or verification clear it.
     */
    public static boolean captureInProgress = false;

    /**
     * Assigned only in initialize, so the delegating methods need initialize to have run first.
     */
    public AbstractFaceController controller;

    /**
     * Builds a template from the best frame kept during liveness detection, rotated to portrait,
     * and matches the submitted photo against it at the mirrored angle. It enrols only when the
     * score is strictly above the threshold, so the photo must show the face that passed liveness.
     * With a threshold of 0.5, a score of 0.5 gives code 321. A null template, or any exception,
     * gives code 2002. Each failure passes the last analysis result and the photo to the listener.
     */
    private void registerWithLivenessCheck(YUV image, int capturedRotation,
                                           EnrolResultListener enrolResultListener, CaptureCompleteListener completeListener) {
        Result result = null;
        try {
            byte[] capturePhotoTemplate = controller.getDaonFace().template(YUVTools.getPortraitBmp(controller.getBestImage(), capturedRotation));
            if (capturePhotoTemplate != null) {
                RecognitionResult recognitionResult = controller.getDaonFace().match(capturePhotoTemplate, image, YUVTools.mirroredAngle(capturedRotation));
                recognitionResult.getScore();
                if (recognitionResult.getScore() > controller.getRecognitionThreshold()) {
                    enrolImage(image, capturedRotation, enrolResultListener, completeListener);
                } else {
                    result = controller.getLastResult();
                    dispatchEnrolResult(enrolResultListener, 321, result, image);
                }
            } else {
                result = controller.getLastResult();
                dispatchEnrolResult(enrolResultListener, 2002, result, image);
            }
            // Runs after both the enrol and the mismatch branch, but not when an exception is
            // caught.
            controller.clearFrameBuffer();
        } catch (Exception e) {
            e.getMessage();
            result = controller.getLastResult();
            dispatchEnrolResult(enrolResultListener, 2002, result, image);
        }
    }

    public void analyzeImage(YUV yuvImage) {
        controller.analyzeFrame(yuvImage);
    }

    /**
     * Allowed only in VERIFY mode, and uses the complete listener stored by startFaceCapture.
     */
    @Override
    public void authenticateImage(YUV image, int capturedRotation, VerifyResultListener listener) {
        if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.VERIFY) {
            throw new IllegalStateException("The controller is not in verify mode");
        }
        verifyImage(image, listener, getCaptureCompleteListener());
    }

    @Override
    public void authenticateTemplate(byte[] template, VerifyResultListener verifyResultListener,
                                     CaptureCompleteListener completeListener) {
        verifyTemplate(template, verifyResultListener, completeListener);
    }

    public YUV captureImage() {
        return controller.getLatestFrame();
    }

    public void captureImageForRegistration(ImageCaptureListener captureImageListener) {
        controller.captureImage(captureImageListener);
    }

    public LivenessType getActiveLivenessType() {
        return controller.getActiveLivenessType();
    }

    public YUV getBestImage() {
        return controller.getBestFrame();
    }

    public List<LivenessType> getDetectedLivenessTypes() {
        return controller.getLivenessResults();
    }

    @Override
    public List<LivenessType> getExpectedLivenessTypes() {
        return controller.getRequiredLivenessTypes();
    }

    public int getLivenessStartDelay() {
        return controller.getLivenessStartDelay();
    }

    public LivenessType getPassiveLivenessType() {
        return controller.getPassiveLivenessType();
    }

    public float getRecognitionThreshold() {
        return controller.getRecognitionThreshold();
    }

    @Override
    public void initialize(@NonNull Context context, @NonNull Bundle configuration) {
        // The base class is initialised first so that getAuthenticationMode reflects the
        // configuration; any mode other than VERIFY gets the enrolment controller.
        super.initialize(context, configuration);
        if (getAuthenticationMode() == ControllerConfiguration.AuthenticationMode.VERIFY) {
            controller = new FaceVerificationController(this, context);
        } else {
            controller = new EnrolmentController(this, context);
        }
    }

    public boolean isLivenessEnabled() {
        return controller.isLivenessEnroll();
    }

    public boolean isShowFace() {
        return controller.isShowFace();
    }

    @Override
    public boolean isShowScore() {
        return controller.isShowScore();
    }

    /**
     * Allowed only in ENROL mode; liveness enrolment decides whether the photo must first match
     * the liveness frames.
     */
    @Override
    public void registerImage(
            YUV image,
            int capturedRotation,
            EnrolResultListener enrolResultListener) {
        if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.ENROL) {
            throw new IllegalStateException("The controller is not in enrol mode");
        }
        if (isLivenessEnabled()) {
            registerWithLivenessCheck(image, capturedRotation, enrolResultListener, getCaptureCompleteListener());
        } else {
            enrolImage(image, capturedRotation, enrolResultListener, getCaptureCompleteListener());
        }
    }

    public void resumeAuthenticationProcessing() {
        controller.onCaptureStarted();
    }

    public void resumeRegistrationProcessing() {
        controller.onCaptureCompleted();
    }

    public void setConfiguration(Bundle extras) {
        controller.setConfiguration(extras);
    }

    public void setImageQualityChecker(FaceControllerProtocol.ImageQualityChecker imageQualityChecker) {
        controller.setImageQualityChecker(imageQualityChecker);
    }

    /**
     * A call made while a capture is running is ignored, and its listener does not replace the
     * stored one. The flag is set only after the controller has started.
     */
    @Override
    public void startFaceCapture(int livenessStartDelay, int timeout, FaceAnalysisListener faceAnalysisListener,
                                 CaptureCompleteListener completeListener) {
        if (captureInProgress) {
            return;
        }
        setCaptureCompleteListener(completeListener);
        controller.startCapture(livenessStartDelay, timeout, faceAnalysisListener);
        captureInProgress = true;
    }

    @Override
    public void startForTemplateAuthentication() {
        controller.startCapture();
    }

    /**
     * Passes false, so stopping here does not signal completion; the flag is cleared so a new
     * capture can start.
     */
    public void stopFaceCapture() {
        controller.stopCapture(false);
        captureInProgress = false;
    }

    /**
     * Capture is stopped, with completion signalled, before enrolling. The image is saved only
     * when the controller asks for it; a save failure is reported through
     * throwCaptureCompleteException, and enrolment still goes ahead. On success, the enrolled
     * preference is set, registration attempts are reset, code 0 is sent and capture completes. On
     * failure, an attempt is counted and code 301 is sent without completing capture.
     */
    private void enrolImage(YUV capturedPhoto, int capturedRotation,
                            EnrolResultListener listener, CaptureCompleteListener completeListener) {

        Result result;

        // Stop capture
        controller.stopCapture(true);
        captureInProgress = false;

        if (controller.isSaveEnrollment()) {
            try {
                // save the enrolment image
                StorageUtils.getEnrolmentStorage(getContext(), getAuthenticatorId()).getSecureStorage()
                        .write("daon.face.enrollment.image",
                                capturedPhoto.getData());
            } catch (Exception e) {
                throwCaptureCompleteException(e, getContext().getString(R.string.face_enroll_saving_image_failed), completeListener);
            }
        }

        boolean enrolled = controller.getDaonFace().enroll(YUVTools.getPortraitBmp(capturedPhoto, capturedRotation)).isEnrolled();

        if (enrolled) {
            SharedPreference.instance().putBoolean(getContext(), "PREFS_DAON_FaceIsEnrolled", Boolean.TRUE);
            resetRegistrationAttempts();
            result = controller.getLastResult();
            dispatchEnrolResult(listener, 0, result, capturedPhoto);
            completeCapture(completeListener);
        } else {
            notifyFailedRegistrationAttempt();
            result = controller.getLastResult();
            dispatchEnrolResult(listener, 301, result, capturedPhoto);
        }
    }

    /**
     * Capture is stopped before the lock check. A locked or grace-period state notifies the
     * listener and returns without recognising the image. The score is written to the response
     * extensions before the threshold test, and the test is strict.
     */
    private void verifyImage(YUV image, VerifyResultListener listener, CaptureCompleteListener completeListener) {

        RecognitionResult recognitionResult = null;
        controller.stopCapture(true);
        captureInProgress = false;

        // Check if we are in the locking grace period or we are locked out.
        ClientLockingProtocol.LockInfo lockInfo = getLockInfo();

        if (lockInfo.getState() != Authenticator.Lock.UNLOCKED) {
            notifyListenerThatAuthenticatorIsLocked(lockInfo, completeListener);
            return;
        }

        // Verify the image.
        recognitionResult = controller.getDaonFace().recognize(image);

        Bundle responseExtensions = getResponseExtensions();
        float recognizeScore = recognitionResult.getScore();
        responseExtensions.putFloat("info.recognition.score", recognizeScore);

        if (recognitionResult.getScore() > controller.getRecognitionThreshold())
        {
            dispatchVerifyResult(listener, 0, recognitionResult, image);
            // The counter preference, under the same key that getCounterStorageId returns, is
            // cleared only when score or face display is enabled.
            if (controller.isShowScore() || controller.isShowFace()) {
                SharedPreference.instance().remove(getContext(), "PREFS_DAON_FaceAuthCounter");
            }
            completeCapture(completeListener);
        } else {
            // The listener gets code 2010. onAttemptFailed then receives error 322 with the score
            // and the recogniser's message, and it decides the consequence of the failed attempt.
            dispatchVerifyResult(listener, 2010, recognitionResult, image);
            Bundle attemptFailedExtras = new Bundle();
            attemptFailedExtras.putInt("errorCode", 322);
            attemptFailedExtras.putDouble("score", recognitionResult.getScore());
            AuthenticatorError error = new AuthenticatorError(
                    322, recognitionResult.getMessage());
            onAttemptFailed(attemptFailedExtras, error, completeListener);
        }
    }

    /**
     * Unlike verifyImage, this does not stop capture. An exception during recognition leaves the
     * result null, which is treated as a mismatch with score 0.0 and the face_did_not_match
     * message.
     */
    private void verifyTemplate(byte[] template,
                                VerifyResultListener listener,
                                CaptureCompleteListener compeleteListener) {

        RecognitionResult recognitionResult = null;

        // Check if we are in the locking grace period or we are locked out.
        ClientLockingProtocol.LockInfo lockInfo = getLockInfo();

        if (lockInfo.getState() != Authenticator.Lock.UNLOCKED) {
            notifyListenerThatAuthenticatorIsLocked(lockInfo, compeleteListener);
            return;
        }

        // Verify the template.
        try {
            recognitionResult = controller.getDaonFace().recognize(template);
        } catch (Exception e) {
            e.getMessage();
        }

        if (recognitionResult != null
                && recognitionResult.getScore() > controller.getRecognitionThreshold())
        {
            dispatchVerifyResult(listener, 0, recognitionResult, null);
            if (controller.isShowScore() || controller.isShowFace()) {
                SharedPreference.instance().remove(getContext(), "PREFS_DAON_FaceAuthCounter");
            }
            completeCapture(compeleteListener);
        } else {
            dispatchVerifyResult(listener, 2010, recognitionResult, null);
            Bundle attemptFailedExtras = new Bundle();
            attemptFailedExtras.putInt("errorCode", 322);
            attemptFailedExtras.putDouble("score", recognitionResult != null ? recognitionResult.getScore() : 0.0);
            AuthenticatorError error = new AuthenticatorError(
                    322, getContext()
                    .getString(R.string.face_did_not_match));
            onAttemptFailed(attemptFailedExtras, error, compeleteListener);
        }
    }

    /**
     * A null listener is skipped, so callers may pass none.
     */
    private void dispatchEnrolResult(EnrolResultListener enrolmentResultListener, int resultCode,
                                     Result captureResult, YUV frame) {
        if (enrolmentResultListener != null) {
            enrolmentResultListener.onEnrolResult(resultCode, captureResult, frame);
        }
    }

    private void dispatchVerifyResult(VerifyResultListener verifyResultListener, int resultCode, RecognitionResult captureResult, YUV frame) {
        if (verifyResultListener != null) {
            verifyResultListener.onVerifyResult(resultCode, captureResult, frame);
        }
    }

    /**
     * This is the key that successful verification clears when score or face display is enabled.
     */
    @Override
    public String getCounterStorageId() {
        return "PREFS_DAON_FaceAuthCounter";
    }

}
