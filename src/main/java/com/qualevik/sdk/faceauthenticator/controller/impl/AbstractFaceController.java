/*
 * Runs a face capture session. It reads its settings from the capture controller and creates the
 * face engine held in daonFace on the first start. Camera frames go to the engine through
 * analyzeFrame, and the engine's callbacks become stored frames, liveness results, timeouts and
 * listener notifications. Subclasses supply the enrollment mode, the error codes, and what happens
 * on a lost face, a timeout or an error. In liveness enrollment mode, the first frame that passes
 * the quality check switches the engine to tracking settings and liveness options. Later quality
 * frames are stored until every required liveness type has been reported, and stopCapture clears
 * the flags and results for the next start.
 */
package com.qualevik.sdk.faceauthenticator.controller.impl;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.controller.LockResult;
import com.qualevik.sdk.face.CameraTools;
import com.qualevik.sdk.face.DaonFace;
import com.qualevik.sdk.face.Result;
import com.qualevik.sdk.face.ScoreBuffer;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.faceauthenticator.R;
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Base for face controllers; the constructor calls initLivenessTypes and loadSettings, and
 * loadSettings calls the abstract isEnrollmentRequested, so a subclass override runs before the
 * subclass constructor body has set its own fields.
 */
public abstract class AbstractFaceController {
    public CaptureControllerProtocol captureController;
    public FaceControllerProtocol.FaceAnalysisListener analysisListener;
    public FaceControllerProtocol.LivenessType activeType = FaceControllerProtocol.LivenessType.BLINK;
    public FaceControllerProtocol.LivenessType passiveType;
    public boolean livenessEnrollContinuity;
    public boolean livenessEnroll;
    public boolean saveEnrollment;
    public Context context;
    /**
     * Deep copy of the engine result from the latest stored quality frame; it stays null until
     * storeResult first runs.
     */
    public Result lastResult;

    public DaonFace daonFace;
    /**
     * Set by stopCapture and cleared by startCapture; while true, checkResult drops every engine
     * result.
     */
    public boolean captureStopped;

    public long recognitionTimeout;
    public boolean showScore;
    public boolean showFace;
    public float recognitionThreshold;
    public float qualityThreshold;
    public float livenessThreshold;
    public int livenessFramerateInitial;
    public int livenessFramerateTracking;
    /**
     * Set on the first tracked frame in enrollment mode; together with qualityAccepted it drives
     * isFaceTracked, and startRecognitionTimeout resets both.
     */
    public boolean faceTrackingStarted;
    /**
     * True once the first quality frame has been buffered and the engine switched to liveness
     * options; after that, frames go down the storing branch of processTrackingFrame.
     */
    public boolean qualityFrameCaptured;
    public boolean qualityAccepted;
    /**
     * Set only when a quality frame is stored after the first one; handleEvent ignores the passive
     * liveness event until it is true, which also guarantees that lastImage is set.
     */
    public boolean livenessEventSent;
    public long passiveLivenessTimeout;
    public float maskThreshold;
    public float qualityThresholdRange;
    public int liveness3dStartDelay;
    public int livenessStartDelay;
    public int livenessSecurityLevel;
    public boolean liveness3dTemplate;
    public int liveness3dTemplateQuality;

    /**
     * Liveness types that must all appear in livenessResults before isLivenessComplete is true;
     * initLivenessTypes rebuilds it on each call.
     */
    public List<FaceControllerProtocol.LivenessType> requiredLiveness;
    /**
     * Every reported liveness type and engine state, in arrival order and with duplicates. Engine
     * callbacks and callers touch it, so each access locks on the list itself.
     */
    public final List<FaceControllerProtocol.LivenessType> livenessResults = new ArrayList<>();

    /**
     * Default check: a frame passes when its quality score is at least qualityThreshold. With the
     * default of 0.4, a score of 0.4 passes and 0.39 fails; the configuration argument is not
     * used.
     */
    public FaceControllerProtocol.ImageQualityChecker imageQualityChecker = new FaceControllerProtocol.ImageQualityChecker() {

        @Override
        public boolean isQualityImage(Result faceResult, ControllerConfiguration configuration) {
            float qualityScore = faceResult.getQualityResult().getScore();
            float minQualityScore = qualityThreshold;
            return (qualityScore >= minQualityScore);
        }
    };

    /**
     * Handler on the Looper of the thread that called startCapture(width, height, listener), used
     * to send timeout errors back to that thread; it is null when that thread has no Looper.
     */
    public Handler mainHandler;
    /**
     * Extra engine settings from setConfiguration; createSettingsBundle copies them in last, so
     * they override its own keys.
     */
    public Bundle settingsExtras;

    /**
     * Single worker thread that runs the recognition timeout task.
     */
    public ScheduledExecutorService scheduler = Executors
            .newScheduledThreadPool(1);

    public ScoreBuffer<YUV> frameBuffer = new ScoreBuffer<>(5, -1);
    /**
     * Pending timeout task; cancelTimeout cancels it without interrupting it if it is already
     * running.
     */
    public ScheduledFuture<?> timeoutFuture;

    // Eyes open check
    public boolean requireEyesOpen;
    public boolean eyesOpenFavorPerformance;
    public float eyesOpenThreshold;
    public FaceDetector faceDetector;


    /**
     * Last stored frame. captureImage and the passive liveness event read it, so it must be set
     * through storeResult before those run.
     */
    public YUV lastImage;


    public boolean isShowFace() {
        return showFace;
    }

    public abstract boolean isEnrollmentRequested();

    public boolean isSaveEnrollment() {
        return saveEnrollment;
    }

    public abstract void onFaceLost();

    public boolean isShowScore() {
        return showScore;
    }

    public boolean isCaptureStopped() {
        return captureStopped;
    }

    public abstract void onCaptureStarted();

    public abstract void onCaptureCompleted();

    public abstract void reportError(AuthenticatorError error);

    public abstract void reportTimeoutError(final AuthenticatorError error);

    public abstract int getLivenessErrorCode();

    public abstract int getVerifyErrorCode();

    public AbstractFaceController(CaptureControllerProtocol captureController, Context context) {
        this.captureController = captureController;
        this.context = context;
        // Both steps read the capture controller's extensions, so the controller must be assigned
        // first.
        initLivenessTypes();
        loadSettings();
    }

    /**
     * Maps the "liveness.active.type" extension onto activeType: "none" gives NONE, and "blink"
     * gives BLINK and also makes BLINK required. The passive type is then resolved and added to
     * the required list only when it is PASSIVE.
     */
    private void initLivenessTypes() {
        requiredLiveness = new ArrayList<>();
        String activeTypeSetting = captureController.getExtension("liveness.active.type", "blink");
        if (activeTypeSetting != null) {
            if (activeTypeSetting.equals("none")) {
                activeType = FaceControllerProtocol.LivenessType.NONE;
            } else if (activeTypeSetting.equals("blink")) {
                activeType = FaceControllerProtocol.LivenessType.BLINK;
                requiredLiveness.add(FaceControllerProtocol.LivenessType.BLINK);
            }
        }

        passiveType = resolvePassiveType();
        if (passiveType == FaceControllerProtocol.LivenessType.PASSIVE) {
            requiredLiveness.add(FaceControllerProtocol.LivenessType.PASSIVE);
        }
    }

    /**
     * Switches the engine to liveness processing: it applies the tracking frame-rate settings and
     * adds the blink and passive option bits to the base options. For example, with the V3 class
     * present and both liveness types on, 28 | 1 | 0x40 gives 93; without it, blink alone gives 12
     * | 1 = 13.
     */
    private void applyOptions() {
        int options = getBaseOptions();
        if (activeType == FaceControllerProtocol.LivenessType.BLINK) {
            // blink detection option
            options = options | 1;
        }

        if (passiveType == FaceControllerProtocol.LivenessType.PASSIVE) {
            // passive liveness option
            options = options | 0x40;
        }
        daonFace.setConfiguration(createSettingsBundle(true));
        daonFace.setOptions(options);
    }

    /**
     * A missing extension means client-side PASSIVE, "server" gives SERVER, "client" gives
     * PASSIVE, and any other value gives NONE, which keeps passive out of requiredLiveness.
     */
    private FaceControllerProtocol.LivenessType resolvePassiveType() {
        FaceControllerProtocol.LivenessType passiveType = FaceControllerProtocol.LivenessType.PASSIVE;
        String livePassiveType = captureController.getExtension("liveness.passive.type", null);
        if (livePassiveType != null) {
            if (livePassiveType.equals("server")) {
                passiveType = FaceControllerProtocol.LivenessType.SERVER;
            } else if (livePassiveType.equals("client")) {
                passiveType = FaceControllerProtocol.LivenessType.PASSIVE;
            } else {
                passiveType = FaceControllerProtocol.LivenessType.NONE;
            }
        }
        return passiveType;
    }

    /**
     * Reads every tunable from the controller's extensions, with the defaults shown, in
     * milliseconds for timeouts and delays. The final call replaces the "liveness.enroll" value
     * just read with the subclass's isEnrollmentRequested answer.
     */
    public void loadSettings() {
        showScore = captureController.getBooleanExtension("recognition.show.score", false);
        showFace = captureController.getBooleanExtension("recognition.show.face", false);
        recognitionTimeout = captureController.getIntegerExtension("recognition.timeout", 7000);
        livenessEnrollContinuity = captureController.getBooleanExtension("liveness.enroll.continuity", true);
        passiveLivenessTimeout = captureController.getIntegerExtension("passive.liveness.timeout", 3000);
        livenessFramerateInitial = captureController.getIntegerExtension("liveness.framerate.initial", 50);
        livenessFramerateTracking = captureController.getIntegerExtension("liveness.framerate.tracking", 5);
        recognitionThreshold = captureController.getFloatExtension("recognition.threshold", 0.7670277f);
        qualityThreshold = captureController.getFloatExtension("quality.threshold", 0.4f);
        livenessThreshold = captureController.getFloatExtension("liveness.threshold", 0.4f);
        saveEnrollment = captureController.getBooleanExtension("save.enrollment.data", false);
        livenessEnroll = captureController.getBooleanExtension("liveness.enroll", false);
        requireEyesOpen = captureController.getBooleanExtension("require.eyes.open", false);
        eyesOpenFavorPerformance = captureController.getBooleanExtension("require.eyes.open.favor.performance", true);
        eyesOpenThreshold = captureController.getFloatExtension("liveness.eyes.open.threshold", 0.5f);
        maskThreshold = captureController.getFloatExtension("mask.threshold", 0.7f);
        qualityThresholdRange = captureController.getFloatExtension("quality.threshold.range", 10.0f);
        liveness3dStartDelay = captureController.getIntegerExtension("liveness.3d.start.delay", 3000);
        livenessStartDelay = captureController.getIntegerExtension("liveness.start.delay", 3000);
        livenessSecurityLevel = captureController.getIntegerExtension("liveness.security.level", 2);
        liveness3dTemplate = captureController.getBooleanExtension("liveness.3d.template", false);
        liveness3dTemplateQuality = captureController.getIntegerExtension("liveness.3d.template.quality", 80);
        setLivenessEnroll(isEnrollmentRequested());
    }

    /**
     * Returns the engine to its base options without the liveness bits, as done before stopping
     * it.
     */
    private void applyBaseOptions() {
        int options = getBaseOptions();
        daonFace.setOptions(options);
    }

    public YUV getBestFrame() {
        return frameBuffer.getBest(false);
    }

    /**
     * Clears the per-attempt flags and liveness results and returns the engine to
     * initial-frame-rate settings before resetting it. The frame buffer is left as is;
     * clearFrameBuffer empties it.
     */
    public void resetCapture() {
        qualityFrameCaptured = false;
        livenessEventSent = false;
        synchronized (livenessResults) {
            livenessResults.clear();
        }

        if (daonFace != null) {
            daonFace.setConfiguration(this.createSettingsBundle(false));
            daonFace.reset();
        }
    }

    public Context getContext() {
        return context;
    }

    public CaptureControllerProtocol getCaptureController() {
        return captureController;
    }

    public FaceControllerProtocol.LivenessType getActiveLivenessType() {
        return activeType;
    }

    public YUV getBestImage() {
        return frameBuffer.getBest(false);
    }

    public FaceControllerProtocol.LivenessType getPassiveLivenessType() {
        return passiveType;
    }

    /**
     * Returns a read-only view of the shared list; it is not a snapshot, so it reflects later
     * additions.
     */
    public List<FaceControllerProtocol.LivenessType> getLivenessResults() {
        synchronized (livenessResults) {
            return Collections.unmodifiableList(livenessResults);
        }
    }

    public DaonFace getDaonFace() {
        return daonFace;
    }

    public List<FaceControllerProtocol.LivenessType> getRequiredLivenessTypes() {
        if (requiredLiveness == null) {
            return Collections.unmodifiableList(new ArrayList<FaceControllerProtocol.LivenessType>());
        } else {
            return Collections.unmodifiableList(requiredLiveness);
        }
    }

    public FaceControllerProtocol.ImageQualityChecker getImageQualityChecker() {
        return imageQualityChecker;
    }

    public void setImageQualityChecker(FaceControllerProtocol.ImageQualityChecker imageQualityChecker) {
        this.imageQualityChecker = imageQualityChecker;
    }

    public int getLivenessStartDelay() {
        return livenessStartDelay;
    }

    public Result getLastResult() {
        return lastResult;
    }

    public float getRecognitionThreshold() {
        return recognitionThreshold;
    }

    /**
     * True when every required type appears at least once in livenessResults; an empty or null
     * required list counts as complete. For example, required [BLINK, PASSIVE] with results
     * [TRACKING, BLINK] is still incomplete.
     */
    public boolean isLivenessComplete() {
        if (requiredLiveness == null) {
            return true;
        } else {
            for (FaceControllerProtocol.LivenessType type : requiredLiveness) {
                synchronized (livenessResults) {
                    if (!livenessResults.contains(type)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    public boolean isLivenessEnrollContinuity() {
        return livenessEnrollContinuity;
    }

    public boolean isLivenessEnroll() {
        return livenessEnroll;
    }

    public boolean isFaceTracked() {
        return faceTrackingStarted && qualityAccepted;
    }

    public void setConfiguration(Bundle settingsExtras) {
        this.settingsExtras = settingsExtras;
    }

    public void clearFrameBuffer() {
        frameBuffer.clear();
    }

    public YUV getLatestFrame() {
        return frameBuffer.getLatest();
    }

    /**
     * Starts capture without a listener or image size; the engine is created only if none exists
     * yet, with the license extension passed as a stream when present.
     */
    public void startCapture() {
        if (captureController != null) {
            captureController.startCapture();
            if (daonFace == null) {
                initLivenessTypes();
                loadSettings();
                String license = captureController.getExtension("license", null);
                if (license != null) {
                    InputStream inStream = new ByteArrayInputStream(license.getBytes());
                    daonFace = new DaonFace(context, 16, inStream);
                } else {
                    daonFace = new DaonFace(context, 16);
                }
            }
            captureStopped = false;
        }
    }

    /**
     * Replaces any pending timeout and clears the tracking flags, so isFaceTracked is false until
     * a new quality frame arrives; after recognitionTimeout ms (7000 by default) the verify
     * timeout is reported.
     */
    public void startRecognitionTimeout() {
        cancelTimeout();
        faceTrackingStarted = false;
        qualityAccepted = false;
        timeoutFuture = scheduler.schedule(new Runnable() {
            public void run() {
                notifyVerifyTimeout();

            }
        }, recognitionTimeout, TimeUnit.MILLISECONDS);
    }

    /**
     * Starts capture for frames of the given size and records the listener and the caller's
     * Looper. The engine and, when eyes-open checks are wanted and the vision library is present,
     * the face detector are built once; a detector released by stopCapture is rebuilt here. In
     * liveness enrollment mode the recognition timeout starts at once.
     */
    public void startCapture(final int width, final int height, FaceControllerProtocol.FaceAnalysisListener listener) {
        if (captureController != null) {
            captureController.startCapture();
            analysisListener = listener;
            if (Looper.myLooper() != null) {
                mainHandler = new Handler(Looper.myLooper());
            } else {
                mainHandler = null;
            }
            if (daonFace == null) {
                initLivenessTypes();
                loadSettings();

                int options = getBaseOptions();

                if (requireEyesOpen && isFaceDetectorAvailable()) {
                    // The performance variant looks only at the most prominent face; the other
                    // uses the detector's accurate mode.
                    if (eyesOpenFavorPerformance) {
                        faceDetector = new FaceDetector.Builder(context)
                                .setTrackingEnabled(false)
                                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                                .setProminentFaceOnly(true)
                                .build();
                    } else {
                        faceDetector = new FaceDetector.Builder(context)
                                .setTrackingEnabled(false)
                                .setMode(FaceDetector.ACCURATE_MODE)
                                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                                .build();
                    }
                }

                String license = captureController.getExtension("license", null);
                if (license != null) {
                    InputStream inStream = new ByteArrayInputStream(license.getBytes());
                    daonFace = new DaonFace(context, options, inStream);
                } else {
                    daonFace = new DaonFace(context, options);
                }
                // A new engine starts with the initial frame rate; applyOptions later switches to
                // the tracking rate.
                daonFace.setConfiguration(createSettingsBundle(false));
            } else if (requireEyesOpen && isFaceDetectorAvailable() && faceDetector == null) {
                if (eyesOpenFavorPerformance) {
                    faceDetector = new FaceDetector.Builder(context)
                            .setTrackingEnabled(false)
                            .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                            .setProminentFaceOnly(true)
                            .build();
                } else {
                    faceDetector = new FaceDetector.Builder(context)
                            .setTrackingEnabled(false)
                            .setMode(FaceDetector.ACCURATE_MODE)
                            .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                            .build();
                }
            }
            // Runs on every start, so a reused engine picks up a changed frame size.
            daonFace.setImageSize(width, height);
            if (isLivenessEnroll()) {
                startRecognitionTimeout();
            }
            captureStopped = false;
        }
    }

    /**
     * Hands one frame to the engine and routes its analysis, alert, state and event callbacks into
     * this controller, passing the same frame to the state and event handlers; frames are dropped
     * if no engine exists yet.
     */
    public void analyzeFrame(final YUV yuv) {
        if (daonFace != null) {
            daonFace.analyze(yuv)
                    .addAnalysisListener(this::dispatchResult)
                    .addAlertListener(this::handleAlert)
                    .addStateChangedListener((result, state) -> handleStateChange(yuv, result, state))
                    .addEventDetectedListener((result, event) -> handleEvent(yuv, result, event));
        }
    }

    /**
     * Ends the session: it cancels the timeout, reverts and stops the engine, releases the face
     * detector only when asked, then resets per-attempt state. The engine itself is kept for the
     * next start.
     */
    public void stopCapture(boolean releaseDetector) {
        cancelTimeout();
        if (daonFace != null) {
            applyBaseOptions();
            daonFace.stop();
        }

        if (requireEyesOpen && isFaceDetectorAvailable() && releaseDetector) {
            if (faceDetector != null) {
                faceDetector.release();
                faceDetector = null;
            }
        }
        resetCapture();
        captureStopped = true;
    }

    public void setLivenessEnroll(boolean livenessEnroll) {
        this.livenessEnroll = livenessEnroll;
    }

    /**
     * Probes by class name whether the V3 engine class is on the classpath, which picks the base
     * options in getBaseOptions.
     */
    private boolean isDaonFaceV3Available() {
        try {
            Class.forName("com.qualevik.face.authentication.DaonFaceV3");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Probes whether the vision face library is on the classpath, so eyes-open checks are skipped
     * instead of failing when it is absent.
     */
    private boolean isFaceDetectorAvailable() {
        try {
            Class.forName("com.google.android.gms.vision.face.Face");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Runs on the scheduler thread; it posts the error to the caller's Looper when one was
     * captured and otherwise reports it directly on the scheduler thread.
     */
    private void notifyVerifyTimeout() {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    reportTimeoutError(new AuthenticatorError(getVerifyErrorCode(), getContext().getString(R.string.face_verify_timeout)));
                }
            });

        } else {
            reportTimeoutError(new AuthenticatorError(getVerifyErrorCode(), getContext().getString(R.string.face_verify_timeout)));
        }
    }

    /**
     * Triggered by the engine's liveness timeout alert; it cancels the recognition timeout first
     * so only one timeout error is reported.
     */
    private void notifyLivenessTimeout() {
        cancelTimeout();
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    reportTimeoutError(new AuthenticatorError(getLivenessErrorCode(), getContext().getString(R.string.face_liveness_timeout)));
                }
            });

        } else {
            reportTimeoutError(new AuthenticatorError(getLivenessErrorCode(), getContext().getString(R.string.face_liveness_timeout)));
        }
    }

    private void cancelTimeout() {
        if (timeoutFuture != null) {
            timeoutFuture.cancel(false);
        }
    }

    private void dispatchResult(final Result result, final YUV yuv) {
        checkResult(result, yuv);
    }

    private void handleEvent(YUV yuv, Result result, int event) {
        // 5: passive liveness result, 1: blink, 4: 3D liveness failed
        if (event == 5) {
            // The passive result is recorded only after a frame has been stored past the first
            // quality frame, which also ensures lastImage is not null.
            if (livenessEventSent) {
                addLivenessResult(FaceControllerProtocol.LivenessType.PASSIVE, getBestFrameOrDefault(lastImage));
            }
        } else if (event == 1) {
            addLivenessResult(FaceControllerProtocol.LivenessType.BLINK, getBestFrameOrDefault(yuv));
        } else if (event == 4) {
            reportError(new AuthenticatorError(getLivenessErrorCode(), getContext().getString(R.string.face_3dliveness_error)));
        }
    }

    /**
     * Alerts are dropped entirely when no listener is set, including the liveness timeout alert.
     */
    private void handleAlert(Result result, int alert) {
        if (analysisListener != null) {
            // 15: liveness timeout alert
            if (alert == 15) {
                notifyLivenessTimeout();
            } else {
                analysisListener.onAlert(alert);
            }

        }
    }

    /**
     * Outside enrollment mode, a tracked frame that passes the quality check is stored, and every
     * frame is reported to the listener whatever its quality.
     */
    private void checkResult(Result result, YUV yuv) {
        if (isCaptureStopped()) {
            return;
        }

        if (isLivenessEnroll()) {
            processTrackingFrame(result, yuv);
        } else {
            if (result.isTrackingFace() && imageQualityChecker.isQualityImage(result, captureController)) {
                storeResult(yuv, result);
            }
            notifyImageAnalyzed(yuv, result);
        }
    }

    /**
     * Maps engine states 1 to 5 onto the INITIALIZING, STARTED, TRACKING, ANALYZING and COMPLETED
     * entries; any other state is ignored.
     */
    private void handleStateChange(YUV yuv, Result result, int state) {
        if (state == 1) {
            addLivenessResult(FaceControllerProtocol.LivenessType.INITIALIZING, getBestFrameOrDefault(yuv));
        } else if (state == 2) {
            addLivenessResult(FaceControllerProtocol.LivenessType.STARTED, getBestFrameOrDefault(yuv));
        } else if (state == 3) {
            addLivenessResult(FaceControllerProtocol.LivenessType.TRACKING, getBestFrameOrDefault(yuv));
        } else if (state == 4) {
            addLivenessResult(FaceControllerProtocol.LivenessType.ANALYZING, getBestFrameOrDefault(yuv));
        } else if (state == 5) {
            addLivenessResult(FaceControllerProtocol.LivenessType.COMPLETED, getBestFrameOrDefault(yuv));
        }

    }

    /**
     * Runs the vision detector on the NV21 frame, turned by the device image orientation in
     * quarter turns (270 degrees gives rotation 3), and checks only the first face found. A frame
     * with no detected face counts as not closed and is not filtered out.
     */
    private boolean detectEyesClosed(YUV yuv) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(yuv.getData());
        int rotation = CameraTools.getImageOrientation(getContext()) / 90;
        Frame frame = new Frame.Builder()
                .setImageData(byteBuffer, yuv.getWidth(), yuv.getHeight(), ImageFormat.NV21)
                .setRotation(rotation)
                .build();

        SparseArray<Face> faces = faceDetector.detect(frame);

        if (faces.size() == 0) {
            return false;
        }

        Face face = faces.valueAt(0);
        float flLeftProp = face.getIsLeftEyeOpenProbability();
        float frRightProb = face.getIsRightEyeOpenProbability();
        // Either eye below eyesOpenThreshold counts as closed. An uncomputed probability, reported as -1 by the
        // vision library, also counts as closed.
        if (flLeftProp < eyesOpenThreshold || frRightProb < eyesOpenThreshold) {
            return true;
        }

        return false;
    }

    /**
     * The quality flag is computed through getImageQualityChecker, so a checker installed by
     * setImageQualityChecker applies here as well.
     */
    public void notifyImageAnalyzed(final YUV yuv, final Result result) {
        if (analysisListener != null) {
            analysisListener.onImageAnalyzed(yuv, result, getImageQualityChecker().isQualityImage(result, captureController));
        }
    }

    public void notifyLivenessEvent(final FaceControllerProtocol.LivenessEventInfo event) {
        if (analysisListener != null) {
            analysisListener.onLivenessEvent(event);
        }
    }

    public void notifyFailure(AuthenticatorError error) {
        if (analysisListener != null) {
            analysisListener.onFailure(error, null);
        }
    }

    /**
     * lockResult must not be null. Any lock state other than UNLOCKED also ends the whole capture
     * with error 2003, after the listener has been told.
     */
    public void notifyFailureWithLock(AuthenticatorError error, LockResult lockResult) {
        if (analysisListener != null) {
            analysisListener.onFailure(error, lockResult);
        }

        if (lockResult.getLockInfo().getState() != Authenticator.Lock.UNLOCKED) {
            this.getCaptureController().completeCaptureWithError(new AuthenticatorError(2003, getContext().getString(com.qualevik.sdk.authenticator.common.R.string.authenticator_max_attempts)));
        }
    }

    /**
     * Every call appends, even for a type already present. When the addition completes the
     * required set, the pending timeout is cancelled, and the listener always gets the event with
     * the current completion flag.
     */
    public void addLivenessResult(final FaceControllerProtocol.LivenessType livenessType, YUV yuv) {
        synchronized (livenessResults) {
            livenessResults.add(livenessType);
        }

        if (this.isLivenessComplete()) {
            cancelTimeout();
        }

        this.notifyLivenessEvent(new FaceControllerProtocol.LivenessEventInfo(livenessType, yuv, isLivenessComplete()));
    }

    /**
     * Hands the listener a copy of lastImage, so later changes to the stored frame do not reach
     * it; lastImage must already be set.
     */
    public void captureImage(FaceControllerProtocol.ImageCaptureListener listener) {
        if (listener != null) {
            listener.onImageCaptured(lastImage.copy());
        }
    }

    /**
     * Keeps a deep copy of the result but the frame itself, and ranks the frame in the buffer by
     * its best-image score.
     */
    public void storeResult(YUV yuv, Result result) {
        lastResult = result.deepCopy();
        lastImage = yuv;
        frameBuffer.add(yuv, result.getQualityResult().getBestImageScore());
    }

    /**
     * Enrollment path. A lost face triggers onFaceLost. The first tracked quality frame is
     * buffered and switches the engine into liveness mode through applyOptions. Each later quality
     * frame is stored and marks livenessEventSent.
     */
    private void processTrackingFrame(Result result, YUV yuv) {
        if (result.isTrackingFace() && !faceTrackingStarted) {
            faceTrackingStarted = true;
        }

        notifyImageAnalyzed(yuv, result);

        if (!result.isTrackingFace()) {
            onFaceLost();
        } else {
            if (!qualityFrameCaptured) {
                if (result.isTrackingFace() && imageQualityChecker.isQualityImage(result, captureController)) {
                    qualityFrameCaptured = true;
                    frameBuffer.add(yuv, result.getQualityResult().getBestImageScore());
                    applyOptions();
                    if (!qualityAccepted) {
                        qualityAccepted = true;
                    }
                }
            } else {

                // check for eyes open
                if (requiredLiveness.size() != 1 || !requiredLiveness.contains(FaceControllerProtocol.LivenessType.PASSIVE)
                        || !requireEyesOpen || !isFaceDetectorAvailable() || !detectEyesClosed(yuv)) {
                    if (result.isTrackingFace() && imageQualityChecker.isQualityImage(result, captureController)) {
                        livenessEventSent = true;
                        storeResult(yuv, result);
                    }
                }
            }
        }
    }

    /**
     * The two values are fixed base option sets; which one applies depends only on whether the V3
     * engine class is present.
     */
    public int getBaseOptions() {
        return isDaonFaceV3Available() ? 28 : 12;
    }

    /**
     * Falls back to a copy of the given frame when the buffer is empty, so defaultFrame must not
     * be null in that case.
     */
    public YUV getBestFrameOrDefault(YUV defaultFrame) {
        YUV bestFrame = frameBuffer.getBest(false);
        if (bestFrame == null) {
            return defaultFrame.copy();
        } else {
            return bestFrame;
        }
    }

    /**
     * Builds the engine settings; processing chooses the tracking frame rate (default 5) over the
     * initial one (default 50). Extras from setConfiguration are copied last, so any of their keys
     * replace the ones set here.
     */
    private Bundle createSettingsBundle(boolean processing) {
        Bundle extras = new Bundle();
        extras.putFloat("blink.settings.threshold", livenessThreshold);
        if (processing) {
            extras.putInt("liveness.settings.framerate", livenessFramerateTracking);
        } else {
            extras.putInt("liveness.settings.framerate", livenessFramerateInitial);
        }
        extras.putFloat("mask.threshold", maskThreshold);
        extras.putFloat("quality.settings.threshold", qualityThresholdRange);
        extras.putInt("liveness.settings.start.delay", livenessStartDelay);

        if (settingsExtras != null) {
            extras.putAll(settingsExtras);
        }
        return extras;
    }
}
