package com.qualevik.sdk.faceauthenticator.controller;

import android.os.Bundle;

import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.controller.LockResult;
import com.qualevik.sdk.face.RecognitionResult;
import com.qualevik.sdk.face.Result;
import com.qualevik.sdk.face.YUV;

import java.util.List;

/**
 * Capture-controller contract for face. It drives camera capture, tracks liveness and submits a
 * best-shot image or template for enrolment or verification.
 */
public interface FaceControllerProtocol extends CaptureControllerProtocol {

    /**
     * One enum covers both the kinds of liveness check and the stages of a liveness session. Both
     * are reported through the same livenessType field.
     */
    enum LivenessType {
        NONE, RESET, SPOOF, PASSIVE, BLINK, SERVER, INITIALIZING, STARTED, TRACKING, ANALYZING, COMPLETED
    }

    /**
     * Payload of onLivenessEvent. It carries the liveness type reported, the frame it came from,
     * and whether every expected type has now been detected. Fields are final once constructed.
     */
    class LivenessEventInfo {

        public final YUV image;
        public final boolean allDetected;
        public final FaceControllerProtocol.LivenessType livenessType;

        public LivenessEventInfo(LivenessType livenessType, YUV image,
                                 boolean allDetected) {
            this.livenessType = livenessType;
            this.image = image;
            this.allDetected = allDetected;
        }

        public boolean allLivenessTypesDetected() {
            return allDetected;
        }

        public YUV getImage() {
            return image;
        }

        public FaceControllerProtocol.LivenessType getLivenessType() {
            return livenessType;
        }
    }

    /**
     * The listener for analysis events on captured images during registration or verification.
     */
    interface FaceAnalysisListener {

        /**
         * Notification to the integration software that an image has been analyzed.
         *
         * @param image  The {@link YUV} image that has been analyzed.
         * @param result The data detected during analysis.
         */
        void onImageAnalyzed(YUV image, Result result, boolean init);

        /**
         * Notification to the integration software of a liveness event.
         *
         * @param info The {@link LivenessEventInfo} object
         */
        void onLivenessEvent(LivenessEventInfo info);

        /**
         * Notification to the integration software of an alert raised during face capture.
         *
         * @param code The integer code for the invoked alert.
         */
        void onAlert(int code);

        /**
         * Notification to the integration software of a failure event occurring
         * during the capture flow.
         *
         * @param error  The capture failure, represented by an integer error code and String message.
         */
        void onFailure(AuthenticatorError error, LockResult result);
    }

    /**
     * The listener for events on captured images when
     * capturing a registration image.
     */
    interface ImageCaptureListener {

        /**
         * Notification to the integration software that an image has been captured
         * during registration.
         *
         * @param image The best shot image.
         */
        void onImageCaptured(YUV image);
    }

    /**
     * The listener for verification results.
     */
    interface VerifyResultListener {

        /**
         * Notification to the integration software that a verification result is ready.
         *
         * @param result A result from verification
         */
        void onVerifyResult(int resultCode, RecognitionResult result, YUV yuv);
    }

    /**
     * The listener for registration results.
     */
    interface EnrolResultListener {

        /**
         * Notification to the integration software that a registration result is ready.
         *
         * @param result A result from registration
         */
        void onEnrolResult(int resultCode, Result result, YUV yuv);
    }

    /**
     * Hook for a developer-supplied quality rule. It is installed through setImageQualityChecker
     * and receives both the analysis result and the active configuration.
     */
    interface ImageQualityChecker {

        /**
         * Returns whether the analyzed face result is of sufficient quality.
         *
         * @param result The face analysis result
         * @param configuration The capture controller configuration
         *
         * @return true if the image is of sufficient quality
         */
        boolean isQualityImage(Result result, ControllerConfiguration configuration);
    }

    /**
     * Sets the FaceControllerProtocol capability configuration
     *
     * @see ControllerConfiguration
     *
     * @param config The configuration.
     */
    void setConfiguration(Bundle config);

    /**
     * Start face capture
     *
     * @param width             The camera view and camera preview width
     * @param height            The camera view and camera preview height
     * @param listener          The face capture events listener
     * @param completeListener  The capture complete listener
     */
    void startFaceCapture(int width, int height, FaceAnalysisListener listener, CaptureCompleteListener completeListener);

    /**
     * Ends the capture begun by startFaceCapture. In FaceCaptureController this also clears the
     * flag that makes a second startFaceCapture return without effect.
     */
    void stopFaceCapture();

    /**
     * Submits the provided {@link YUV} image for verification.
     *
     * @param bestShot The {@link YUV} image to verify.
     * @param cameraDegree The camera Degree to determine the image orientation.
     * @param rl The verification result listener
     */
    void authenticateImage(YUV bestShot, int cameraDegree, VerifyResultListener rl);

    /**
     * Submits the provided {@link YUV} image for registration.
     *
     * @param bestShot The {@link YUV} image to register.
     * @param cameraDegree The camera degree to determine the image orientation.
     * @param rl The registration result listener
     */
    void registerImage(YUV bestShot, int cameraDegree, EnrolResultListener rl);

    /**
     * Resumes registration processing.
     */
    void resumeRegistrationProcessing();

    /**
     * Resumes authentication processing.
     */
    void resumeAuthenticationProcessing();

    /**
     * Captures an image for registration and passes it to the listener.
     *
     * @param completionListener To be notified of the completion of face capture.
     */
    @Deprecated
    void captureImageForRegistration(ImageCaptureListener completionListener);

    /**
     * Returns the {@link YUV} facial Image Frame.
     */
    YUV captureImage();

    /**
     * Submits a single frame to the face analysis that capture otherwise performs on camera
     * frames.
     */
    void analyzeImage(YUV yuv);

    /**
     * Returns the best frame chosen during capture. In FaceCaptureController this differs from
     * captureImage, which returns the most recent frame instead.
     */
    YUV getBestImage();

    /**
     * Returns the facial recognition threshold value.
     *
     * @return threshold The threshold score from face capture configuration
     */
    float getRecognitionThreshold();

    /**
     * Returns whether liveness checking is enabled.
     */
    public boolean isLivenessEnabled();

    /**
     * Returns the current active liveness event state.
     */
    public FaceControllerProtocol.LivenessType getActiveLivenessType();

    /**
     * Returns the start delay for liveness detection to start.
     */
    public int getLivenessStartDelay();

    /**
     * Returns the current passive liveness event state.
     */
    public FaceControllerProtocol.LivenessType getPassiveLivenessType();

    /**
     * Returns the {@link LivenessType} events expected during the session.
     */
    public List<FaceControllerProtocol.LivenessType> getExpectedLivenessTypes();

    /**
     * Returns the {@link LivenessType} events detected during the session.
     */
    public List<FaceControllerProtocol.LivenessType> getDetectedLivenessTypes();

    /**
     * Returns whether the face should be displayed.
     */
    @Deprecated
    public boolean isShowFace();

    /**
     * Returns whether the score should be displayed.
     */
    @Deprecated
    public boolean isShowScore();

    /**
     * Authenticates a verification template.
     * @param verifyTemplate The verify template to verify.
     * @param verifyResultListener the verify result callback function.
     */
    void authenticateTemplate(byte[] verifyTemplate, VerifyResultListener verifyResultListener,
                              CaptureCompleteListener completeListener);

    /**
     * Starts face capture for Face Template verification
     */
    void startForTemplateAuthentication();

    /**
     * Sets a developer-provided image quality check.
     * @param qualityChecker The quality checker.
     */
    void setImageQualityChecker(ImageQualityChecker qualityChecker);
}
