/*
 * Implements the face capture protocol by forwarding most calls to a delegate chosen once in
 * initialize: a verification controller in verify mode, an enrolment controller otherwise.
 * Starting a capture wraps the caller's listener in a forwarder, which also reports certain
 * failure codes to the base class as failed attempts. An accepted best shot is rotated to portrait
 * and compressed as JPEG or PNG according to the extensions. It is then Base64-encoded inside a
 * JSON FaceData object and passed to the capture-complete listener, and the static capturing flag
 * is cleared at that point. initialize must run before the delegating calls, because delegate is
 * null until then.
 */
package com.qualevik.sdk.faceauthenticator.controller.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.qualevik.sdk.ados.faceauthenticator.model.FaceData;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.BaseAdosCaptureController;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.controller.LockResult;
import com.qualevik.sdk.face.RecognitionResult;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.faceauthenticator.YUVTools;
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Implementation of {@link FaceControllerProtocol} using the ADoS
 */
public class FaceCaptureController extends BaseAdosCaptureController implements FaceControllerProtocol {

    /**
     * Static, so the flag is shared by every instance in the process. While it is set,
     * startFaceCapture on any controller returns without effect until stopFaceCapture runs or a
     * capture completes.
     */
    public static boolean capturing = false;

    /**
     * Null until initialize runs. Most protocol methods dereference it directly.
     */
    public AbstractFaceController delegate;
    /**
     * Serializes the FaceData object into the JSON payload that completes a capture.
     */
    public Gson gson = new Gson();

    @Override
    public void initialize(@NonNull Context context, @NonNull Bundle bundle) {
        super.initialize(context, bundle);
        // Any mode other than VERIFY gets the enrolment delegate.
        if(getAuthenticationMode() == ControllerConfiguration.AuthenticationMode.VERIFY){
            delegate = new FaceVerificationController(this, context);
        }else{
            delegate = new EnrolmentController(this, context);
        }
    }

    @Override
    public boolean isLivenessEnabled() {
        // Calls isLivenessEnroll on whichever delegate was chosen, in either mode.
        return delegate.isLivenessEnroll();
    }

    @Override
    public void onServerAuthenticationFailed(@NonNull Bundle bundle) {
        super.onServerAuthenticationFailed(bundle);
        String retriesRemaining = bundle.getString("retriesRemaining", null);
        if (retriesRemaining != null) {
            Integer.valueOf(retriesRemaining).intValue();
        }
    }

    @Override
    public void setConfiguration(Bundle config) {
        delegate.setConfiguration(config);
    }

    @Override
    public void startFaceCapture(int width, int height, FaceAnalysisListener listener, CaptureCompleteListener completeListener) {
        // A start while any controller in the process is capturing is ignored, and the new
        // listeners are not registered.
        if(capturing){
            return;
        }
        // The complete listener is stored before capture begins, so the completion paths can fetch
        // it through getCaptureCompleteListener.
        setCaptureCompleteListener(completeListener);
        delegate.startCapture(width, height, new FaceAnalysisForwarder(listener));
        // Set only after the delegate has started. If startCapture throws, the flag stays clear.
        capturing = true;
    }

    @Override
    public void stopFaceCapture() {
        // Passes false here, while the completion paths pass true. The shared flag is cleared in
        // every case.
        delegate.stopCapture(false);
        capturing = false;
    }

    @Override
    public void authenticateImage(YUV bestShot, int cameraDegree, VerifyResultListener rl) {
        if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.VERIFY)
            throw new IllegalStateException("The controller is not in verify mode");

        // The shot is rotated to portrait using cameraDegree and completed at once; no matching
        // happens in this controller.
        finishCapture(YUVTools.getPortraitBmp(bestShot, cameraDegree), getCaptureCompleteListener());
    }

    /**
     * Builds a template from the delegate's best frame and matches the submitted shot against it
     * at the mirrored camera angle. A score strictly above the threshold completes enrolment with
     * the shot; for example, with a threshold of 0.5, a score of 0.5 fails and 0.51 passes. A
     * failed match reports 321, a null template reports 2002, and an exception reports 321, each
     * only when rl is not null. The frame buffer is cleared only when no exception occurs.
     */
    private void enrolWithLiveness(YUV bestShot, int cameraDegree, EnrolResultListener rl, CaptureCompleteListener completeListener) {
        try {
            byte[] activeModels = delegate.getDaonFace().template(
                    YUVTools.getPortraitBmp(delegate.getBestImage(), cameraDegree));
            if (activeModels != null) {
                RecognitionResult recognitionResult = delegate.getDaonFace().match(activeModels, bestShot,
                        YUVTools.mirroredAngle(cameraDegree));
                if (recognitionResult.getScore() > delegate.getRecognitionThreshold()) {
                    completeWithBitmap(YUVTools.getPortraitBmp(bestShot, cameraDegree), completeListener);
                } else if (rl != null) {
                    delegate.getLastResult();
                    rl.onEnrolResult(321, delegate.getLastResult(), bestShot);
                }
            } else if (rl != null) {
                rl.onEnrolResult(2002, delegate.getLastResult(), bestShot);
            }
            delegate.clearFrameBuffer();
        } catch (Exception e) {
            e.getMessage();
            if (rl != null) {
                rl.onEnrolResult(321, delegate.getLastResult(), bestShot);
            }
        }
    }

    @Override
    public void registerImage(YUV bestShot, int cameraDegree, EnrolResultListener rl) {
        if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.ENROL)
            throw new IllegalStateException("The controller is not in enrol mode");

        // With liveness on, the shot must match the delegate's best frame before completing.
        // Without it, the shot completes directly.
        if (isLivenessEnabled()) {
            enrolWithLiveness(bestShot, cameraDegree, rl, getCaptureCompleteListener());
        } else {
            completeWithBitmap(YUVTools.getPortraitBmp(bestShot, cameraDegree), getCaptureCompleteListener());
        }
    }

    @Override
    public void resumeRegistrationProcessing() {
        // Resuming registration calls the delegate's capture-completed hook, while resuming
        // authentication calls its capture-started hook.
        delegate.onCaptureCompleted();
    }

    @Override
    public void resumeAuthenticationProcessing() {
        delegate.onCaptureStarted();
    }

    @Override
    @Deprecated
    public void captureImageForRegistration(ImageCaptureListener completionListener) {
        delegate.captureImage(completionListener);
    }

    @Override
    public YUV captureImage() {
        // Returns the delegate's latest frame rather than taking a new one.
        return delegate.getLatestFrame();
    }

    @Override
    public float getRecognitionThreshold() {
        return delegate.getRecognitionThreshold();
    }

    @Override
    public FaceControllerProtocol.LivenessType getActiveLivenessType() { return delegate.getActiveLivenessType(); }

    @Override
    public int getLivenessStartDelay() { return delegate.getLivenessStartDelay(); }

    @Override
    public FaceControllerProtocol.LivenessType getPassiveLivenessType() {
        return delegate.getPassiveLivenessType();
    }

    @Override
    public List<FaceControllerProtocol.LivenessType> getExpectedLivenessTypes() { return delegate.getRequiredLivenessTypes(); }

    @Override
    public List<FaceControllerProtocol.LivenessType> getDetectedLivenessTypes() { return delegate.getLivenessResults(); }

    @Override
    public boolean isShowFace() { return delegate.isShowFace(); }

    @Override
    public boolean isShowScore() { return delegate.isShowScore(); }

    @Override
    public void analyzeImage(YUV yuv) {
        delegate.analyzeFrame(yuv);
    }

    @Override
    public YUV getBestImage() { return delegate.getBestFrame(); }

    @Override
    public void authenticateTemplate(byte[] verifyTemplate, VerifyResultListener verifyResultListener,
                                     CaptureCompleteListener completeListener) {
        // Template verification is not supported here. Both template entry points throw.
        throw new UnsupportedOperationException("Unsupported operation");
    }

    @Override
    public void startForTemplateAuthentication() {
        throw new UnsupportedOperationException("Unsupported operation");
    }

    @Override
    public void setImageQualityChecker(ImageQualityChecker qualityChecker) {
        delegate.setImageQualityChecker(qualityChecker);
    }

    private void completeWithBitmap(Bitmap bitmap, CaptureCompleteListener listener){
        // The delegate is stopped and the shared flag cleared before encoding, so a new capture
        // can start even if encoding or the completion call throws.
        delegate.stopCapture(true);
        capturing = false;
        byte[] encodedImage = encodeFaceData(bitmap);
        completeCaptureWithData(encodedImage, listener);
    }

    private int getImageQuality() {
        final String KEY_IMAGE_QUALITY = "image.quality";
        // Values out of the 0 to 100 range fall back to 100. For example, "150" becomes 100, and
        // "0.8" is read as 80 by getIntExtension.
        int quality = getIntExtension(KEY_IMAGE_QUALITY, 100);
        if(quality < 0 || quality > 100){
            quality = 100;
        }
        return quality;
    }

    private byte[] encodeFaceData(Bitmap bitmap) {
        String imageFormat = getImageFormat();
        FaceData faceData = new FaceData();
        faceData.formatID = imageFormat;
        // NO_WRAP keeps the Base64 text free of line breaks inside the JSON string value.
        faceData.image = Base64.encodeToString(compressBitmap(bitmap, imageFormat), Base64.NO_WRAP);
        String jsonString = gson.toJson(faceData);
        // Encoded with the platform default charset, which is UTF-8 on Android.
        return jsonString.getBytes();
    }

    private byte[] compressBitmap(Bitmap bitmap, String imageFormat) {
        int quality = getImageQuality();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The quality value matters for JPEG; PNG is lossless and ignores it.
        bitmap.compress(toCompressFormat(imageFormat), quality, outputStream);
        return outputStream.toByteArray();
    }

    private String getImageFormat() {
        // Matching is case-insensitive. Any value other than png, including an unknown name,
        // becomes jpeg.
        String format = getExtension("image.format", "jpeg");
        format = format.toLowerCase();
        if("png".equals(format)){
            return "png";
        }
        return "jpeg";
    }

    private Bitmap.CompressFormat toCompressFormat(String imageFormat) {
        if("png".equals(imageFormat)){
            return Bitmap.CompressFormat.PNG;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    // Accepts an integer, or a fraction that is scaled to a percentage.
    private int getIntExtension(String key, int defaultValue) {

        // Extensions are read only as strings. A missing bundle or key returns the default.
        Bundle extensions = getExtensions();
        if (extensions != null) {
            String value = extensions.getString(key);
            if (value != null) {
                try {
                    // Integer text is returned as is. Otherwise the text is read as a float and
                    // multiplied by 100 with truncation, so "0.755" gives 75. Text that cannot be
                    // parsed returns the default.
                    return Integer.parseInt(value);
                } catch (Exception e) {
                    try {
                        float floatValue = Float.parseFloat(value);
                        return (int)(floatValue * 100);
                    } catch (Exception e1) {
                        return defaultValue;
                    }
                }
            }
        }

        return defaultValue;
    }

    private void finishCapture(Bitmap bitmap, CaptureCompleteListener completionListener) {
        // Follows the same sequence as completeWithBitmap: stop the delegate, clear the shared
        // flag, encode the image, then complete with the given listener.
        delegate.stopCapture(true);
        capturing = false;
        byte[] encodedImage = encodeFaceData(bitmap);
        completeCaptureWithData(encodedImage, completionListener);
    }

    /**
     * The wrapped listener is null-checked on every event, so startFaceCapture accepts a null
     * listener.
     */
    public class FaceAnalysisForwarder implements FaceAnalysisListener{

        public final FaceAnalysisListener listener;

        public FaceAnalysisForwarder(FaceAnalysisListener listener){
            this.listener = listener;
        }

        @Override
        public void onImageAnalyzed(YUV image, com.qualevik.sdk.face.Result result, boolean init) {
            if (listener != null) {
                listener.onImageAnalyzed(image, result, init);
            }
        }

        @Override
        public void onLivenessEvent(LivenessEventInfo info) {
            if (listener != null) {
                listener.onLivenessEvent(info);
            }
        }

        @Override
        public void onAlert(int code) {
            if (listener != null) {
                listener.onAlert(code);
            }
        }

        @Override
        public void onFailure(AuthenticatorError error, LockResult result) {
            if (listener != null) {
                listener.onFailure(error, result);
            }
            // These five codes also record a failed attempt with the base class, passing the code
            // under errorCode. All other codes reach only the caller's listener.
            if (error.getCode() == 300 ||
                    error.getCode() == 323 ||
                    error.getCode() == 332 ||
                    error.getCode() == 333 ||
                    error.getCode() == 334)
            {
                Bundle resultBundle = new Bundle();
                resultBundle.putInt("errorCode", error.getCode());
                FaceCaptureController.this.onAttemptFailed(resultBundle, error, null);
            }
        }
    }
}
