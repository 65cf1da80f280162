package com.qualevik.dmds.recognizers;

import com.microblink.blinkid.entities.recognizers.RecognizerBundle;
import com.qualevik.dmds.models.DMDSOptions;
import com.qualevik.dmds.models.ResponseData;

/**
 * One document kind: builds the recognizers that read it from the scan options, then turns their
 * results into a response (null when the scan gave no valid result).
 */
public interface DocumentRecognizer {
    RecognizerBundle buildRecognizerBundle(DMDSOptions scanOptions);

    ResponseData buildResponseData();
}
