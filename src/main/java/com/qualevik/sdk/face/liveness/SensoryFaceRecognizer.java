/*
 * Runs a face-liveness check over a stream of camera frames through a native recognizer reached
 * via smmaJNI, and reports status for each frame in one reused Bundle. The first analyze() call
 * starts an AuthTask on its own thread, which builds the native image descriptor and
 * authenticator; until that task completes, each frame gets placeholder INIT status. Once the task
 * has returned true, each frame is wrapped in a native image container and processed, and face,
 * light, frame-count, spoof and liveness values are read back into the Bundle. stop() frees the
 * native objects, cancels a pending task and resets counters, so the next frame starts setup
 * again. analyze(), stop() and the task's publishing step all lock this instance.
 */
package com.qualevik.sdk.face.liveness;

import android.content.Context;
import android.os.Bundle;

import com.veldenia.smma.param.AuthParams;
import com.veldenia.smma.smmaJNI;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import unnamed.FaceLivenessChallengeStateHolder;
import unnamed.FaceRecognizerState;
import unnamed.ImageContainer;
import unnamed.ImageDescriptor;
import unnamed.MultiAuthenticator;
import unnamed.MultiRecognizer;
import unnamed.NativeImage;
import unnamed.SmmaVoiceRecognizerState;

public class SensoryFaceRecognizer
{
    /**
     * Keys of the result Bundle; RESULT_ERROR and RESULT_MESSAGE both receive the localized text
     * of an exception thrown while processing a frame.
     */
    public static final String RESULT_ERROR = "result.error";
    public static final String RESULT_MESSAGE = "result.message";
    public static final String STATUS_STATE = "status.state";
    public static final String STATUS_FACE = "status.face";
    public static final String STATUS_LIGHT = "status.light";
    public static final String STATUS_LIVENESS = "status.liveness";
    public static final String STATUS_SCORE = "status.score";
    public static final String STATUS_SPOOF = "status.spoof";
    public static final String STATUS_FRAMES = "status.frames";

    /**
     * Image format code passed unchanged to the native ImageDescriptor that AuthTask builds.
     */
    public final int format;
    public final Context context;
    /**
     * Returned from each successful analyze() call and overwritten in place, so a caller holding
     * it sees later frames' values; nothing in this class removes RESULT_ERROR once it is set.
     */
    public final Bundle result = new Bundle();
    public ImageDescriptor imageDescriptor;
    /**
     * Counts frames handed to the native recognizer since the last stop(); frames handled while
     * setup is pending are not counted.
     */
    public int frameCount;
    /**
     * In this class only stop() assigns it, always back to NONE; progress for each frame goes into
     * the Bundle as State ordinals instead.
     */
    public State state = State.NONE;
    public MultiAuthenticator authenticator;
    /**
     * Null until the first frame after construction or stop(); while it is non-null no new setup
     * starts, so a task that returned false leaves later frames at INIT until stop() clears it.
     */
    public FutureTask<Boolean> analysisTask;

    public SensoryFaceRecognizer(final Context context, final int format)
    {
        this.context = context;
        this.format = format;
        this.frameCount = 0;
    }

    /**
     * Releases in dependency order: it stops the authenticator only if the native side reports it
     * started, disposes it, deletes the descriptor, then cancels the setup task. Each field is
     * nulled even when already null, so a repeated call only resets the same values.
     */
    synchronized public void stop()
    {
        if (authenticator != null)
        {
            if (smmaJNI.MultiRecognizer_isStarted(((MultiRecognizer) authenticator).swigCPtr, authenticator))
            {
                smmaJNI.MultiAuthenticator_stop(authenticator.swigCPtr, authenticator);
            }

            authenticator.dispose();
        }
        authenticator = null;

        if (imageDescriptor != null)
        {
            imageDescriptor.delete();
        }
        imageDescriptor = null;

        // cancel(true) interrupts a setup thread still inside call(); that thread can enter its
        // synchronized block only after this method releases the lock, and its interruption check
        // then frees what it built.
        if (analysisTask != null)
        {
            analysisTask.cancel(true);
        }
        analysisTask = null;

        state = State.NONE;
        frameCount = 0;
    }

    /**
     * Returns null without processing the frame once an error has been recorded. Otherwise it
     * returns the shared Bundle, storing any exception from frame processing as an error rather
     * than throwing it; this includes an ExecutionException that wraps a setup failure.
     */
    synchronized public Bundle analyze(final byte[] yuv, final int width, final int height, final Bundle options)
    {
        if (result.getString(RESULT_ERROR) != null)
        {
            return null;
        }

        try
        {
            processFrame(yuv, width, height, options);
        }
        catch (Exception e)
        {
            result.putString(RESULT_ERROR, e.getLocalizedMessage());
            result.putString(RESULT_MESSAGE, e.getLocalizedMessage());
        }

        return result;
    }

    /**
     * Builds and starts the native authenticator off the caller's thread, using the width, height
     * and options of the frame that triggered setup; later frames reuse the descriptor it creates
     * whatever their own size.
     */
    public class AuthTask implements Callable<Boolean>
    {
        public int width;
        public int height;
        public Bundle options;

        public AuthTask(final int width, final int height, final Bundle options)
        {
            this.width = width;
            this.height = height;
            this.options = options;
        }

        @Override
        public Boolean call() throws Exception
        {
            final AuthParams params = new AuthParams(context);
            params.modes = 2;
            params.livenessType = 1;
            // Only these three settings come from options, with defaults of 3, 2 and false; a null
            // options Bundle throws here and reaches analyze() as an error.
            params.livenessSecurityLevel = options.getInt("liveness.settings.security", 3);
            params.securityLevel = 1;
            params.eyesOpenDetection = options.getBoolean("liveness.settings.eyes.open",false);
            params.eyesOpenSecurityLevel = options.getInt("liveness.settings.eyes.security", 2);
            params.timeoutMS = 30_000;
            params.logDir = new File("");
            params.authStatePath = new File("");

            smmaJNI.getSmmaVersion();
            final String paramsMessage = "Liveness: Params: " + options;
            // Rejects odd widths and heights not divisible by three: 640x480 passes (480 = 3 x
            // 160), while 640x481 throws, and FutureTask delivers the exception to analyze()
            // wrapped.
            if ((width % 2 != 0) || (height % 3 != 0))
            {
                throw new Exception("Incorrect image format: width % 2 == 0 && height % 3 == 0");
            }

            // The true flag gives the wrapper ownership of the native descriptor, which stop() or
            // the interruption branch below frees with delete().
            final ImageDescriptor descriptor = new ImageDescriptor(smmaJNI.new_ImageDescriptor__SWIG_1(height, width, format, false, 11), true);
            final MultiAuthenticator builder = new MultiAuthenticator();
            smmaJNI.MultiRecognizer_setUseHardwareAcceleration__SWIG_1(((MultiRecognizer) builder).swigCPtr, builder, params.useHardwareAcceleration);
            final String[] modelPaths;
            // When findModelPath returns null in the single-mode case, an empty path array is
            // passed to load().
            if (params.modes == 3)
            {
                modelPaths = new String[]{
                        params.findModelPath(3),
                        params.findModelPath(1),
                        params.findModelPath(2),
                };
            }
            else
            {
                final String path = params.findModelPath(params.modes);
                modelPaths = path != null ? new String[] { path } : new String[]{};
            }
            builder.load(modelPaths, params.passphrase.getBytes());
            smmaJNI.MultiRecognizer_setAuthStatePath(((MultiRecognizer) builder).swigCPtr, builder, params.authStatePath.toString());
            smmaJNI.MultiRecognizer_setLogPath(((MultiRecognizer) builder).swigCPtr, builder, params.logDir.toString());
            smmaJNI.MultiAuthenticator_setSecurityLevel__SWIG_0(builder.swigCPtr, builder, params.securityLevel);
            smmaJNI.MultiAuthenticator_setCombinationMethod(builder.swigCPtr, builder, params.combinationMethod);
            if (params.phrase != null)
            {
                smmaJNI.MultiRecognizer_addMetadata(((MultiRecognizer) builder).swigCPtr, builder, "phrase", params.phrase);
            }
            if (params.metadata != null)
            {
                for (Map.Entry<String,String> m : params.metadata.entrySet())
                {
                    smmaJNI.MultiRecognizer_addMetadata(((MultiRecognizer) builder).swigCPtr, builder, m.getKey(), m.getValue());
                }
            }
            // Face-recognizer settings are applied only when params.hasMode(2) holds; each setter
            // fetches the face state from the builder again.
            if (params.hasMode(2))
            {
                final FaceRecognizerState livenessState = builder.getFaceRecognizerState();
                smmaJNI.FaceRecognizerState_setLivenessType__SWIG_0(livenessState.swigCPtr, livenessState, params.livenessType, params.livenessSecurityLevel);
                final FaceRecognizerState eyesOpenState = builder.getFaceRecognizerState();
                smmaJNI.FaceRecognizerState_setUseEyesOpen(eyesOpenState.swigCPtr, eyesOpenState, params.eyesOpenDetection);
                final FaceRecognizerState eyesLevelState = builder.getFaceRecognizerState();
                smmaJNI.FaceRecognizerState_setEyesOpenSecurityLevel(eyesLevelState.swigCPtr, eyesLevelState, params.eyesOpenSecurityLevel);
                if (params.livenessType == 4)
                {
                    final FaceRecognizerState challengeOwner = builder.getFaceRecognizerState();
                    final FaceLivenessChallengeStateHolder challengeState = new FaceLivenessChallengeStateHolder(
                            smmaJNI.FaceRecognizerState_getFaceLivenessChallengeState(challengeOwner.swigCPtr, challengeOwner), false);
                    smmaJNI.FaceLivenessChallengeState_setNumberChallengeTargets(challengeState.swigCPtr, challengeState, params.numLivenessChallengeTargets);
                }
            }
            if (params.hasMode(1))
            {
                final SmmaVoiceRecognizerState voiceState = new SmmaVoiceRecognizerState(
                        smmaJNI.MultiRecognizer_getVoiceRecognizerState(((MultiRecognizer) builder).swigCPtr, builder), false);
                smmaJNI.VoiceRecognizerState_setQualityCheckLevel(voiceState.swigCPtr, voiceState, params.audioQualityLevel);
            }

            // Publishing under the instance lock keeps this step from interleaving with stop() or
            // with a frame in analyze().
            synchronized (SensoryFaceRecognizer.this)
            {
                // stop() cancels a setup still running by interrupting it; such a setup frees what
                // it built instead of handing it to the fields that stop() has cleared.
                if (Thread.currentThread().isInterrupted())
                {
                    descriptor.delete();
                    builder.dispose();
                    return false;
                }
                imageDescriptor = descriptor;
                authenticator = builder;

                if (authenticator == null)
                {
                    return false;
                }

                // Returns true only when this task is the one that starts the recognizer; if it
                // already reports started, false comes back and frames stay at INIT.
                if (!smmaJNI.MultiRecognizer_isStarted(((MultiRecognizer) authenticator).swigCPtr, authenticator))
                {
                    smmaJNI.MultiRecognizer_start(((MultiRecognizer) authenticator).swigCPtr, authenticator);
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * On a normal return the START value written first is always replaced by TRACKING, ANALYZING
     * or DONE.
     */
    private void processFrame(final byte[] yuv, final int width, final int height, final Bundle options) throws ExecutionException, InterruptedException
    {
        if (tryAuthenticate(width, height, options))
        {
            result.putInt(STATUS_STATE, State.START.ordinal());

            final MultiRecognizer recognizer = authenticator;
            final long timestamp = System.currentTimeMillis();
            final ImageDescriptor descriptor = imageDescriptor;
            // A missing descriptor is passed as pointer 0, and a 0 container pointer becomes a
            // null image, which processData then receives as pointer 0.
            final long containerPtr = smmaJNI.makeImageContainer__SWIG_1(timestamp, yuv, descriptor == null ? 0L : descriptor.swigCPtr, descriptor);
            final ImageContainer image = containerPtr == 0L ? null : new NativeImage(containerPtr, true);
            smmaJNI.MultiRecognizer_processData(recognizer.swigCPtr, recognizer, 2, image != null ? image.swigCPtr : 0L, image);
            // Incremented before the status is read, so the first processed frame reports 1.
            frameCount++;
            final FaceRecognizerState s = authenticator.getFaceRecognizerState();
            final int faceStatus = smmaJNI.FaceRecognizerState_getFaceStatus(s.swigCPtr, s);

            // Face status 1 maps to ANALYZING and every other value to TRACKING; the raw status is
            // also stored under STATUS_FACE.
            if (faceStatus != 1)
            {
                result.putInt(STATUS_STATE, State.TRACKING.ordinal());
            }
            else
            {
                result.putInt(STATUS_STATE, State.ANALYZING.ordinal());
            }
            result.putInt(STATUS_FACE, faceStatus);
            result.putInt(STATUS_LIGHT, smmaJNI.FaceRecognizerState_getLightStatus(s.swigCPtr, s));
            result.putInt(STATUS_FRAMES, frameCount);

            final float score;
            final boolean spoof;
            if (smmaJNI.FaceRecognizerState_getLivenessResult(s.swigCPtr, s) == 0)
            {
                spoof = true;
            }
            else
            {
                spoof = false;
            }

            result.putBoolean(STATUS_SPOOF, spoof);

            // A result of 1 gives score 1.0, liveness true and DONE, replacing the state set
            // above; any other value gives score 0.0 and liveness false. For example, a result of
            // 0 sets spoof true and score 0.0, and the state stays TRACKING or ANALYZING.
            if (smmaJNI.FaceRecognizerState_getLivenessResult(s.swigCPtr, s) == 1)
            {
                score = 1.0f;
                result.putFloat(STATUS_SCORE, score);
                result.putBoolean(STATUS_LIVENESS, true);
                result.putInt(STATUS_STATE, State.DONE.ordinal());
            }
            else
            {
                score = 0.0f;
                result.putFloat(STATUS_SCORE, score);
                result.putBoolean(STATUS_LIVENESS, false);
            }
        }
        else
        {
            // Placeholder values used while setup is pending or has returned false: face and light
            // 3, no spoof, score 0.0 and state INIT; STATUS_FRAMES is left as it was.
            result.putFloat(STATUS_SCORE, 0.0f);
            result.putBoolean(STATUS_LIVENESS, false);
            result.putInt(STATUS_FACE, 3);
            result.putInt(STATUS_LIGHT, 3);
            result.putBoolean(STATUS_SPOOF, false);
            result.putInt(STATUS_STATE, State.INIT.ordinal());
        }
    }

    /**
     * Starts setup on the first call after construction or stop(), then polls without blocking.
     * get() is reached only once the task is done, so it returns at once with the task's result,
     * or throws ExecutionException if call() failed.
     */
    private boolean tryAuthenticate(final int width, final int height, final Bundle options) throws ExecutionException, InterruptedException
    {
        if (analysisTask == null)
        {
            analysisTask = new FutureTask<>(new AuthTask(width, height, options));
            new Thread(analysisTask).start();
        }

        if (analysisTask.isDone())
        {
            return analysisTask.get();
        }

        return false;
    }

    /**
     * Callers receive these ordinals under STATUS_STATE, so reordering the constants changes the
     * reported values.
     */
    public enum State
    {
        NONE,
        INIT,
        START,
        TRACKING,
        ANALYZING,
        DONE
    }
}
