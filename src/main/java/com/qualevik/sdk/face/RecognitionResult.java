package com.qualevik.sdk.face;

/** Outcome of matching a face against the enrolled one: a score from 0 to 1 and a message. */
public class RecognitionResult {

    private final float score;
    private final String message;

    public RecognitionResult(float score, String message) {
        this.score = score;
        this.message = message;
    }

    public float getScore() {
        return score;
    }

    public String getMessage() {
        return message;
    }
}
