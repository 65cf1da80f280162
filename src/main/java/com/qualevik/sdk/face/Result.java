package com.qualevik.sdk.face;

import android.os.Bundle;

/**
 * What the analysis of one frame found, as the analyzers reported it in one bundle (keys
 * "result.face.found", "result.global.quality.score", ...).
 */
public class Result {

    private final Bundle bundle;

    public Result(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** A face is being tracked when the quality analysis found one. */
    public boolean isTrackingFace() {
        return bundle.getBoolean("result.face.found", false);
    }

    public QualityResult getQualityResult() {
        return new QualityResult(bundle);
    }

    /** A copy that later analysis can't change (bundles are reused per frame). */
    public Result deepCopy() {
        return new Result(bundle.deepCopy());
    }

    /** The quality figures of the frame. */
    public static class QualityResult {
        private final Bundle bundle;

        QualityResult(Bundle bundle) {
            this.bundle = bundle;
        }

        /** The global face quality score. */
        public float getScore() {
            return bundle.getFloat("result.global.quality.score", 0f);
        }

        /**
         * Score used to pick the best frame: the global quality, counted only when the face is
         * frontal with open eyes found.
         */
        public float getBestImageScore() {
            if (!bundle.getBoolean("result.face.frontal") || !bundle.getBoolean("result.face.eyes.open")) {
                return 0f;
            }
            return getScore();
        }
    }
}
