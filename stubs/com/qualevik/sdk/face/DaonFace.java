/*
 * Stand-in for the vendor's face engine facade (com.qualevik.sdk.face.DaonFace: quality,
 * liveness and template matching done by native engines with models and a licence that are not in
 * the tree). It runs the SDK's analyzer modules the licence allows on each frame and reports their
 * merged result; liveness states/events and alerts come from the liveness engine and so never
 * arrive here. Templates, enrolment and recognition need a licensed template engine: with the
 * licence stand-in refusing every feature, no template is made, nothing is enrolled and
 * recognition scores 0. A template enrolled earlier is kept in the app's preferences.
 */
package com.qualevik.sdk.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.qualevik.sdk.face.license.License;
import com.qualevik.sdk.face.module.Analyzer;
import com.qualevik.sdk.face.module.analyzer.PositionAnalyzer;
import com.qualevik.sdk.face.module.analyzer.QualityAnalyzer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DaonFace {

    private static final String PREFS = "com.qualevik.sdk.face";
    private static final String KEY_TEMPLATE = "template";
    private static final String NOT_LICENSED = "Face recognition is not licensed";

    /** Gets the merged analysis result of a frame. */
    public interface AnalysisListener {
        void analysis(Result result, YUV yuv);
    }

    /** Gets an alert code raised while analysing (e.g. 15: liveness timeout). */
    public interface AlertListener {
        void onAlert(Result result, int alert);
    }

    /** Gets liveness state changes (1 initializing .. 5 completed). */
    public interface StateChangedListener {
        void onStateChanged(Result result, int state);
    }

    /** Gets liveness events (1 blink, 4 3D liveness failed, 5 passive liveness result). */
    public interface EventDetectedListener {
        void onEventDetected(Result result, int event);
    }

    /** Listener of the whole analysis: results, errors and extra data. */
    public interface AnalysisCallback extends AnalysisListener {
        void onAnalysisResult(YUV yuv, Result result);

        default void onAnalysisError(String message) {
        }

        default void onAnalysisData(Bundle data) {
        }

        @Override
        default void analysis(Result result, YUV yuv) {
            onAnalysisResult(yuv, result);
        }
    }

    /** The analysis of one frame; listeners added after it finished get its result at once. */
    public static class Analysis {
        private final YUV yuv;
        private Result result;
        private final List<AnalysisListener> analysisListeners = new ArrayList<>();

        Analysis(YUV yuv) {
            this.yuv = yuv;
        }

        synchronized void complete(Result result) {
            this.result = result;
            for (AnalysisListener listener : analysisListeners) {
                listener.analysis(result, yuv);
            }
        }

        public synchronized Analysis addAnalysisListener(AnalysisListener listener) {
            analysisListeners.add(listener);
            if (result != null) {
                listener.analysis(result, yuv);
            }
            return this;
        }

        public Analysis addAlertListener(AlertListener listener) {
            return this;
        }

        public Analysis addStateChangedListener(StateChangedListener listener) {
            return this;
        }

        public Analysis addEventDetectedListener(EventDetectedListener listener) {
            return this;
        }
    }

    /** Outcome of an enrolment. */
    public static class EnrolResult {
        private final boolean enrolled;

        EnrolResult(boolean enrolled) {
            this.enrolled = enrolled;
        }

        public boolean isEnrolled() {
            return enrolled;
        }
    }

    private final Context context;
    private final License license;
    private List<Analyzer> modules;
    private Bundle configuration = new Bundle();
    private int options;
    private int imageWidth;
    private int imageHeight;

    public DaonFace(Context context, int options) {
        this(context, options, null);
    }

    public DaonFace(Context context, int options, InputStream licenseStream) {
        this.context = context;
        this.options = options;
        License read;
        try {
            read = licenseStream != null ? new License(licenseStream) : new License();
        } catch (java.io.IOException e) {
            read = new License();
        }
        this.license = read;
    }

    /** The modules the licence allows, made on first use (the position one listens to sensors). */
    private synchronized List<Analyzer> modules() {
        if (modules == null) {
            modules = new ArrayList<>();
            Analyzer position = new PositionAnalyzer(context, 0);
            if (position.isSupported(license)) {
                modules.add(position);
            } else {
                position.stop();
            }
            Analyzer quality = new QualityAnalyzer(context, 0);
            if (quality.isSupported(license)) {
                modules.add(quality);
            }
            for (Analyzer module : modules) {
                module.onConfigurationChanged(configuration);
            }
        }
        return modules;
    }

    public void setConfiguration(Bundle configuration) {
        this.configuration = configuration != null ? configuration : new Bundle();
        if (modules == null) {
            return;
        }
        for (Analyzer module : modules) {
            module.onConfigurationChanged(this.configuration);
        }
    }

    public void setOptions(int options) {
        this.options = options;
    }

    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    /** Runs every module on the frame; the result is the union of their bundles. */
    public Analysis analyze(YUV yuv) {
        final Analysis analysis = new Analysis(yuv);
        final Bundle merged = new Bundle();
        final List<Analyzer> modules = modules();
        final int[] pending = {modules.size()};
        if (modules.isEmpty()) {
            analysis.complete(new Result(merged));
            return analysis;
        }
        for (Analyzer module : modules) {
            module.analyze(yuv, configuration, (name, bundle, frame) -> {
                synchronized (merged) {
                    if (bundle != null) {
                        merged.putAll(bundle);
                    }
                    if (--pending[0] == 0) {
                        analysis.complete(new Result(new Bundle(merged)));
                    }
                }
            });
        }
        return analysis;
    }

    public void reset() {
        if (modules == null) {
            return;
        }
        for (Analyzer module : modules) {
            module.reset();
        }
    }

    /** Stops the modules; the next analysis makes them again. */
    public synchronized void stop() {
        if (modules == null) {
            return;
        }
        for (Analyzer module : modules) {
            module.stop();
        }
        modules = null;
    }

    /** A face template of the image: none, as there is no licensed template engine. */
    public byte[] template(Bitmap bitmap) {
        return null;
    }

    public RecognitionResult match(byte[] template, YUV yuv, int rotation) {
        return new RecognitionResult(0f, NOT_LICENSED);
    }

    public EnrolResult enroll(Bitmap bitmap) {
        byte[] template = template(bitmap);
        if (template == null) {
            return new EnrolResult(false);
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_TEMPLATE, android.util.Base64.encodeToString(template, android.util.Base64.NO_WRAP)).apply();
        return new EnrolResult(true);
    }

    public RecognitionResult recognize(YUV yuv) {
        return new RecognitionResult(0f, NOT_LICENSED);
    }

    public RecognitionResult recognize(byte[] template) {
        return new RecognitionResult(0f, NOT_LICENSED);
    }

    public boolean isEnrolled() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(KEY_TEMPLATE);
    }

    /** Removes the enrolled template. */
    public void clear() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_TEMPLATE).apply();
    }
}
