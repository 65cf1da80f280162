package com.microblink.blinkid.entities.recognizers;

import androidx.annotation.NonNull;

/** The recognizers that take part in one scan, handed to the scanning screen together. */
public final class RecognizerBundle {
    @NonNull
    private final Recognizer[] recognizers;

    public RecognizerBundle(@NonNull Recognizer... recognizers) {
        this.recognizers = recognizers;
    }

    @NonNull
    public Recognizer[] getRecognizers() {
        return recognizers;
    }
}
