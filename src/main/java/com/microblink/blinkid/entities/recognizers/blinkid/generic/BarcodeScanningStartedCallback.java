package com.microblink.blinkid.entities.recognizers.blinkid.generic;

/**
 * Called by the native recognizer when it starts scanning the document's barcode.
 */
public interface BarcodeScanningStartedCallback {

    void onBarcodeScanningStarted();
}
