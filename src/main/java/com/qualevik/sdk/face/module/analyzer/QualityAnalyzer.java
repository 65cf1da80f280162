/*
 * Runs face quality checks on camera frames or bitmaps through a DaonFaceQuality engine and
 * returns the per-check pass flags, scores, eye positions, face box and a centering flag in a
 * Bundle. The engine is created lazily by a QualityInitializer submitted to TaskExecutor2 on the
 * first analysis, which also copies a bundled XML configuration into app storage and loads it.
 * Live analysis never blocks on that startup and skips frames until it finishes, while
 * single-image analysis waits for it. Each result is merged into resultBundle so the next live
 * frame can hold a recently passing score, and onAnalysisStopped closes the engine and cancels
 * startup so the next analysis starts over.
 */
package com.qualevik.sdk.face.module.analyzer;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import com.qualevik.face.quality.DaonFaceQuality;
import com.qualevik.face.quality.DaonFaceQualityException;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.face.license.License;
import com.qualevik.sdk.face.module.Analyzer;
import com.qualevik.sdk.face.util.TaskExecutor2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class QualityAnalyzer extends Analyzer {
    /**
     * Wall-clock time of the last frame that passed the interval check; the single-image entry
     * points reset it to 0 so the interval is measured from zero for their frame.
     */
    public long lastAnalyzedTime = 0;
    /**
     * Minimum gap between analysed frames; the default 200 ms matches 5 frames per second, and 0
     * lets every frame through.
     */
    public int minFrameIntervalMs = 200;
    /**
     * Percent tolerance used by selectScore, accepted in the range 0 to 100; 0 turns off both
     * score holding and the rounding of live scores.
     */
    public float settingsThreshold = 10;
    public boolean trackingEnabled = true;
    public Future<Boolean> initFuture;
    public DaonFaceQuality faceQuality;
    public final Context context;
    /**
     * Accumulates every returned result, so it holds the previous frame's scores that selectScore
     * reads.
     */
    public final Bundle resultBundle = new Bundle();
    /**
     * Held for the whole of analyzeFrame and by onAnalysisStopped, so stopping waits for a frame
     * in progress.
     */
    public final Object lock = new Object();
    /**
     * Guards the hand-off of a newly created engine against onAnalysisStopped closing the engine
     * and cancelling the startup task.
     */
    private final Object engineLock = new Object();
    /**
     * Engine rotation code set by the constructor: 0 for none, 1, 2 or 3 for the mappings listed
     * there.
     */
    public int rotation = 0;

    public class QualityInitializer implements Callable<Boolean> {

        public QualityInitializer() {}

        @Override
        public Boolean call() throws Exception {

            // Runs on a TaskExecutor2 thread; the engine is built from app assets, and its result
            // tells waitForInit whether analysis may proceed.
            AssetManager assetManager = context.getAssets();

            DaonFaceQuality created = new DaonFaceQuality(assetManager);
            synchronized (engineLock) {
                // Analysis stopped while the engine was being created, so it is closed here.
                if (Thread.currentThread().isInterrupted()) {
                    created.close();
                    return false;
                }
                // Because onAnalysisStopped takes engineLock, either this store happens before it
                // closes the engine, or the interrupt is seen above and the new engine is closed
                // here.
                faceQuality = created;
            }
            // Clears scores kept from a previous engine so selectScore cannot hold values from an
            // earlier session.
            resultBundle.clear();

            String configDir = context.getFilesDir().getAbsolutePath() + "/daon";
            String configFilePath = configDir + File.separator + "DaonFaceQualityConfig.xml";

            // Copy the bundled configuration to the files directory on first use
            if(!new File(configFilePath).exists())
            {
                // A failed copy is logged and its partial file removed, and the existence check
                // below then skips loading the config.
                try {
                    extractAsset(assetManager, "quality", "DaonFaceQualityConfig.xml", configDir);
                } catch (IOException e) {
                    new File(configFilePath).delete();
                    Log.w("QualityAnalyzer", "Could not copy the quality configuration", e);
                }
            }

            // Also covers a copy that failed above, in which case the engine runs with its
            // built-in defaults.
            if(new File(configFilePath).exists())
            {
                faceQuality.loadConfigXML(configFilePath);
            }

            return true;
        }
    }

    /**
     * Maps degrees to the engine's rotation codes: 90 gives 2, 180 gives 3, 270 gives 1, and any
     * other value, including 0, keeps 0.
     */
    public QualityAnalyzer(Context context, int rotation) {
        this.context = context;

        if (rotation == 90) {
            this.rotation = 2;
        } else if (rotation == 180) {
            this.rotation = 3;
        } else if (rotation == 270) {
            this.rotation = 1;
        }
    }

    @Override
    public boolean isSupported(License license) {
        // Supported only when the license allows "quality" and the engine class can be loaded.
        if (license.supportsFeature("quality")) {
            // Class loading may read from disk, so disk reads are briefly allowed on this thread
            // and the previous policy is restored in finally, even after a failed lookup.
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
            try {
                Class.forName("com.qualevik.face.quality.DaonFaceQuality");
                return true;
            } catch (ClassNotFoundException e) {
                e.getLocalizedMessage();
            } finally {
                StrictMode.setThreadPolicy(policy);
            }
        }

        return false;
    }

    @Override
    public void onConfigurationChanged(Bundle configuration) {
        if(configuration != null) {
            // A missing key reads as 0 and leaves the interval unchanged; for example 5 fps gives
            // 1000 / 5 = 200 ms and 30 fps gives 33 ms, while a negative rate analyses every
            // frame.
            int fps = configuration.getInt("quality.settings.framerate");
            if (fps != 0) {
                if (fps > 0) {
                    this.minFrameIntervalMs = 1000 / fps;
                } else {
                    this.minFrameIntervalMs = 0;
                }
            }

            this.trackingEnabled = configuration.getBoolean("quality.settings.tracking", trackingEnabled);

            float threshold = configuration.getFloat("quality.settings.threshold", this.settingsThreshold);
            // Values outside 0 to 100 are ignored and the previous tolerance stays.
            if (threshold >= 0 && threshold <= 100) {
                this.settingsThreshold = threshold;
            }

            // Each engine threshold is changed only when its key holds a positive value, since a
            // missing key reads as 0; any exception stops the remaining settings from being
            // applied.
            try {
                float faceFoundThreshold = configuration.getFloat("quality.threshold.face.found");
                if (faceFoundThreshold > 0) {
                    faceQuality.setThresholdFaceConfidence(faceFoundThreshold);
                }
                float faceFoundOnlyOneThreshold = configuration.getFloat("quality.threshold.face.one");
                if (faceFoundOnlyOneThreshold > 0) {
                    faceQuality.setThresholdOnlyOneFaceConfidence(faceFoundOnlyOneThreshold);
                }
                float eyesFoundThreshold = configuration.getFloat("quality.threshold.eyes.found");
                if (eyesFoundThreshold > 0) {
                    faceQuality.setThresholdEyesFoundConfidence(eyesFoundThreshold);
                }
                float eyesOpenThreshold = configuration.getFloat("quality.threshold.eyes.open");
                if (eyesOpenThreshold > 0) {
                    faceQuality.setThresholdEyesOpenConfidence(eyesOpenThreshold);
                }
                float lightingThreshold = configuration.getFloat("quality.threshold.lighting");
                if (lightingThreshold > 0) {
                    faceQuality.setThresholdUniformLightingConfidence(lightingThreshold);
                }
                float frontalPoseThreshold = configuration.getFloat("quality.threshold.face.frontal");
                if (frontalPoseThreshold > 0) {
                    faceQuality.setThresholdFrontalPoseConfidence(frontalPoseThreshold);
                }
                float globalFaceQualityThreshold = configuration.getFloat("quality.threshold.score");
                if (globalFaceQualityThreshold > 0) {
                    faceQuality.setThresholdGlobalFaceQualityScore(globalFaceQualityThreshold);
                }
                float faceDetectionSizeThreshold = configuration.getFloat("quality.threshold.face.size");
                if (faceDetectionSizeThreshold > 0) {
                    faceQuality.setMinFaceDetectionSize(faceDetectionSizeThreshold);
                }
                int eyesDistanceThreshold = configuration.getInt("quality.threshold.eye.distance");
                if (eyesDistanceThreshold > 0) {
                    faceQuality.setThresholdInterEyesDistance(eyesDistanceThreshold);
                }
                int faceRollAngleThreshold = configuration.getInt("quality.threshold.face.angle");
                if (faceRollAngleThreshold > 0) {
                    faceQuality.setThresholdRollAngleInDegrees(faceRollAngleThreshold);
                }
                int sharpnessThreshold = configuration.getInt("quality.threshold.sharpness");
                if (sharpnessThreshold > 0) {
                    faceQuality.setThresholdSharpness(sharpnessThreshold);
                }
                int exposureThreshold = configuration.getInt("quality.threshold.exposure");
                if (exposureThreshold > 0) {
                    faceQuality.setThresholdExposure(exposureThreshold);
                }
                int grayscaleDensityThreshold = configuration.getInt("quality.threshold.grayscale.density");
                if (grayscaleDensityThreshold > 0) {
                    faceQuality.setThresholdGrayscaleDensity(grayscaleDensityThreshold);
                }
            }
            catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
    }
    @Override
    public void analyze(YUV frame, Bundle extras, AnalyzerCallback analyzerCallback) {
        // Delegates to the inherited startAnalyzer, which is expected to call back into the
        // single-frame analyze with the extras.
        startAnalyzer(frame, extras, analyzerCallback);
    }

    @Override
    public Bundle analyze(YUV frame, Bundle extras) {
        // An empty frame gives null rather than an empty Bundle.
        if(frame.isEmpty()) {
            return null;
        }

        // Live mode follows trackingEnabled, so when tracking is off frames are analysed one by
        // one and wait for engine startup.
        final Bundle result = analyzeFrame(frame, trackingEnabled);

        // The inherited queue is cleared only when the engine reported that no face was found, not
        // when the frame was skipped and the key is absent.
        if (result.containsKey("result.face.found") && !result.getBoolean("result.face.found")) {
            if (queue != null) {
                queue.clear();
            }
        }

        return result;
    }

    @Override
    public void onAnalysisStopped() {
        // Taking lock first and then engineLock keeps the same order as analyzeFrame, which holds
        // lock around engine use.
        synchronized (lock) {
            synchronized (engineLock) {
                if (faceQuality != null) {
                    faceQuality.close();
                }
                if (initFuture != null) {
                    // Interrupts a startup still running, which QualityInitializer checks before
                    // storing its engine.
                    initFuture.cancel(true);
                }
            }
            // Clearing the future makes the next analysis submit a new initializer, replacing the
            // closed engine.
            initFuture = null;
        }
    }

    @Override
    public Bundle analyze(Bitmap bitmap) {
        lastAnalyzedTime = 0;
        // Non-live analysis blocks until the engine is ready and skips score holding and rounding.
        return analyzeFrame(new YUV(bitmap), false);
    }

    @Override
    public Bundle analyze(YUV frame) {
        lastAnalyzedTime = 0;
        return analyzeFrame(frame, false);
    }

    private void extractAsset(final AssetManager assetManager, String assetDirectoryPath,
                              final String fileName, final String destinationPath)
            throws IOException {

        final File destinationDirectory = new File(destinationPath);

        if (!destinationDirectory.exists()) {
            // The mkdirs result is not checked; a missing directory makes the FileOutputStream
            // below throw IOException to the caller.
            destinationDirectory.mkdirs();
        }

        // Both streams close even when the copy fails. A partial file may remain, which the
        // caller removes.
        try (InputStream inputStream = assetManager.open(assetDirectoryPath + File.separator + fileName)) {
            final String destinationFileName = destinationPath + File.separator + fileName;
            try (FileOutputStream outputStream = new FileOutputStream(destinationFileName)) {
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            }
        }
    }

    /**
     * Returns an empty Bundle when the frame comes too soon after the last one, or when a live
     * frame arrives before startup is done.
     */
    private Bundle analyzeFrame(YUV frame, boolean live) {
        Bundle faceFoundBundle = new Bundle();

        // Compares the frame's own timestamp with the wall-clock time stored below; with a 200 ms
        // interval, a frame 150 ms after the last stored time is skipped.
        if ((frame.getTimestamp() - lastAnalyzedTime) >= minFrameIntervalMs){
            lastAnalyzedTime = System.currentTimeMillis();
            try {
                synchronized (lock) {
                    // Engine use stays under lock so onAnalysisStopped cannot close the engine
                    // during ProcessFrame.
                    if (waitForInit(live)) {


                        // Code 0 passes the frame as it is; code 3 is rotated in Java and then
                        // sent with code 0; codes 1 and 2 pass height before width along with the
                        // code.
                        if (rotation == 0) {
                            faceQuality.ProcessFrame(frame.getData(), frame.getWidth(), frame.getHeight(), rotation, 0, live);
                        } else if (rotation == 3) {
                            YUV rotatedFrame = frame.rotate180();
                            faceQuality.ProcessFrame(rotatedFrame.getData(), rotatedFrame.getWidth(), rotatedFrame.getHeight(), 0, 0, live);
                        } else {
                            faceQuality.ProcessFrame(frame.getData(), frame.getHeight(), frame.getWidth(), rotation, 0, live);

                        }

                        // In live mode the raw confidence is replaced by a held or rounded value,
                        // but the face-found flag below still compares the raw confidence.
                        float faceFoundScore = faceQuality.getFaceFoundConfidence();
                        if (live) {
                            faceFoundScore = selectScore(faceQuality.getFaceFoundConfidence(), faceQuality.getThresholdFaceConfidence(), resultBundle.getFloat("result.face.found.score"));
                            if (settingsThreshold > 0) {
                                faceFoundScore = roundDownToPoint05(faceFoundScore);
                            }
                        }

                        int eyesDistanceScore = faceQuality.getInterEyesDistance();
                        if (live) {
                            // The distance is an int, so the held float is rounded back; for
                            // example 37 rounds down to 35 when rounding is on.
                            eyesDistanceScore = Math.round(selectScore(faceQuality.getInterEyesDistance(), faceQuality.getThresholdInterEyesDistance(), resultBundle.getInt("result.face.eyes.distance.score")));
                            if (settingsThreshold > 0) {
                                eyesDistanceScore = roundDownToFive(eyesDistanceScore);
                            }
                        }

                        float globalQualityScore = faceQuality.getGlobalFaceQualityScore();
                        if (live) {
                            globalQualityScore = selectScore(faceQuality.getGlobalFaceQualityScore(), faceQuality.getThresholdGlobalFaceQualityScore(), resultBundle.getFloat("result.global.quality.score"));
                            if (settingsThreshold > 0) {
                                globalQualityScore = roundDownToPoint05(globalQualityScore);
                            }
                        }

                        // Only the face-found flag is computed here from confidence and threshold;
                        // the other flags come straight from the engine.
                        faceFoundBundle.putBoolean("result.face.found", faceQuality.getFaceFoundConfidence() >= faceQuality.getThresholdFaceConfidence());
                        faceFoundBundle.putBoolean("result.face.found.one", faceQuality.isOnlyOneFacePass());
                        faceFoundBundle.putBoolean("result.face.continuity", faceQuality.isFaceContinuityPass());
                        faceFoundBundle.putBoolean("result.face.frontal", faceQuality.isFrontalPosePass());
                        faceFoundBundle.putBoolean("result.face.eyes.found", faceQuality.isEyesFoundPass());
                        // Eyes count as open only when they were also found.
                        faceFoundBundle.putBoolean("result.face.eyes.open", faceQuality.isEyesFoundPass() && faceQuality.isEyesOpenPass());
                        faceFoundBundle.putBoolean("result.face.eyes.distance", faceQuality.isInterEyesDistancePass());
                        faceFoundBundle.putBoolean("result.pose.angle", faceQuality.isPoseAngleRollPass());
                        faceFoundBundle.putBoolean("result.lighting", faceQuality.isUniformLightingPass());
                        faceFoundBundle.putBoolean("result.sharpness", faceQuality.isSharpnessPass());
                        faceFoundBundle.putBoolean("result.exposure", faceQuality.isExposurePass());
                        faceFoundBundle.putBoolean("result.grayscale.density", faceQuality.isGrayscaleDensityPass());
                        faceFoundBundle.putBoolean("result.global.quality", faceQuality.isGlobalFaceQualityPass());
                        faceFoundBundle.putFloat("result.face.found.score", faceFoundScore);
                        faceFoundBundle.putFloat("result.face.found.one.score", faceQuality.getOnlyOneFaceConfidence());
                        faceFoundBundle.putFloat("result.face.continuity.score", faceQuality.getFaceContinuityConfidence());
                        faceFoundBundle.putFloat("result.face.frontal.score", faceQuality.getFrontalPoseConfidence());
                        faceFoundBundle.putFloat("result.face.eyes.found.score", faceQuality.getEyesFoundConfidence());
                        faceFoundBundle.putFloat("result.face.eyes.open.score", faceQuality.getEyesOpenConfidence());
                        faceFoundBundle.putInt("result.face.eyes.distance.score", eyesDistanceScore);
                        faceFoundBundle.putInt("result.pose.angle.score", faceQuality.getPoseAngleRoll());
                        faceFoundBundle.putFloat("result.lighting.score", faceQuality.getUniformLightingConfidence());
                        faceFoundBundle.putInt("result.sharpness.score", faceQuality.getSharpness());
                        faceFoundBundle.putInt("result.exposure.score", faceQuality.getExposure());
                        faceFoundBundle.putInt("result.grayscale.density.score", faceQuality.getGrayscaleDensity());
                        faceFoundBundle.putFloat("result.global.quality.score", globalQualityScore);
                        if (live) {
                            // Reported as 1 or 0 from the face continuity check, and only in live
                            // mode.
                            faceFoundBundle.putInt("result.liveness.tracker.quality", faceQuality.isFaceContinuityPass() ? 1 : 0);
                        }

                        // Eye positions stay at (-1, -1) unless a face was found and the eyes
                        // check passed.
                        Point leftEyePosition = new Point(-1, -1);
                        Point rightEyePosition = new Point(-1, -1);
                        // The face box stays empty unless a face was found.
                        Rect faceRectangle = new Rect();

                        if (faceFoundBundle.getBoolean("result.face.found") && faceQuality.isEyesFoundPass()) {
                            leftEyePosition = new Point(faceQuality.getLeftEyePositionX(), faceQuality.getLeftEyePositionY());
                            rightEyePosition = new Point(faceQuality.getRightEyePositionX(), faceQuality.getRightEyePositionY());
                        }

                        faceFoundBundle.putParcelable("result.face.eyes.left.position", leftEyePosition);
                        faceFoundBundle.putParcelable("result.face.eyes.right.position", rightEyePosition);

                        if (faceFoundBundle.getBoolean("result.face.found")) {
                            faceRectangle = new Rect(faceQuality.getFaceBoxUpperLeftCornerX(), faceQuality.getFaceBoxUpperLeftCornerY(), faceQuality.getFaceBoxLowerRightCornerX(), faceQuality.getFaceBoxLowerRightCornerY());
                        }

                        faceFoundBundle.putParcelable("result.face.rectangle", faceRectangle);

                        int faceCX = faceQuality.getFaceCntrPositionX();
                        int faceCY = faceQuality.getFaceCntrPositionY();
                        // The engine swaps the axes only for rotation codes 1 and 2
                        boolean swapped = rotation == 1 || rotation == 2;
                        // Not swapped for codes 0 and 3, so a 480x640 frame gives frameWidth 640
                        // and frameHeight 480.
                        int frameWidth = swapped ? frame.getWidth() : frame.getHeight();
                        int frameHeight = swapped ? frame.getHeight() : frame.getWidth();

                        // Face center coordinates are compared against the frame axes as the engine saw them
                        boolean faceXin = faceCY > frameWidth * 0.4 && faceCY < frameWidth * 0.65;
                        boolean faceYin = faceCX > frameHeight * 0.4 && faceCX < frameHeight * 0.6;

                        faceFoundBundle.putBoolean("result.face.centered", faceXin && faceYin);
                    }
                }
            }
            catch (DaonFaceQualityException e) {
                faceFoundBundle.putInt("result.code", e.getErrorCode());
                faceFoundBundle.putString("result.message", e.getMessage());
            }
            catch (Exception e) {
                faceFoundBundle.putString("result.message", e.getMessage());
            }
            catch (Error e) {
                faceFoundBundle.putString("result.message", e.getMessage());
            }
        }

        // Merges even a partial or empty result, so earlier scores stay available to selectScore
        // when a frame is skipped.
        resultBundle.putAll(faceFoundBundle);

        return faceFoundBundle;
    }

    private boolean waitForInit(boolean live) throws Exception {

        // The initializer is submitted once per session; a null from submit skips the frame.
        if (initFuture == null) {
            initFuture = TaskExecutor2.submit(new QualityInitializer());
        }

        if (initFuture == null) {
            return false;
        }

        // Non-live callers block until startup completes, and a failed startup reaches
        // analyzeFrame's catch blocks as an exception.
        if (!live) {
            return initFuture.get();
        }

        // Live callers never block: until startup completes each frame returns false and yields an
        // empty result.
        if (initFuture.isDone()) {
            return initFuture.get();
        }
        else {
            return false;
        }
    }

    // Keeps the last passing score while the current one stays within the tolerance below the threshold
    private float selectScore(float currentScore, float threshold, float lastPassingScore) {
        // For example, with threshold 0.5, tolerance 10 and last passing score 0.6, a current 0.46
        // gives 0.46 + 10 * 0.5 / 100 = 0.51, so 0.6 is kept; a current 0.44 gives 0.49, so 0.44
        // is returned.
        if (currentScore >= threshold) {
            return currentScore;
        }

        // The last score must itself have passed, and because a held value is stored again, it
        // keeps being held for as long as each new score stays within tolerance.
        if (settingsThreshold > 0 && lastPassingScore >= threshold) {
            if (currentScore + (settingsThreshold * threshold)/100 >= threshold) {
                return lastPassingScore;
            }
        }

        return currentScore;
    }

    private float roundDownToPoint05(float score) {
        // Float remainder, so 0.87 becomes about 0.85 and the result may differ slightly from an
        // exact multiple of 0.05.
        return score - (score % 0.05f);
    }

    private int roundDownToFive(int score) {
        // Java's remainder takes the sign of the dividend, so 37 becomes 35 and -7 becomes -5.
        return score - (score % 5);
    }

    @Override
    public String getName() {
        // Also used as the license feature name checked in isSupported.
        return "quality";
    }
}
