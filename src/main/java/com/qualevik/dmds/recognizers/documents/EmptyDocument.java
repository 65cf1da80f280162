package com.qualevik.dmds.recognizers.documents;

import com.microblink.blinkid.entities.recognizers.RecognizerBundle;
import com.qualevik.dmds.models.DMDSOptions;
import com.qualevik.dmds.models.ResponseData;
import com.qualevik.dmds.recognizers.DocumentRecognizer;

/**
 * The document for types without a recognizer of their own: its bundle holds no recognizer, so a
 * scan with it never reads anything and there is never a response.
 */
public class EmptyDocument implements DocumentRecognizer {

    @Override
    public RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions) {
        return new RecognizerBundle();
    }

    @Override
    public ResponseData buildResponseData() {
        return null;
    }
}
