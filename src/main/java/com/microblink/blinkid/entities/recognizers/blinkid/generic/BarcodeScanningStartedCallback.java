package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import android.os.Parcelable;

/**
 * Parcelable callback that the native recognizer calls when it starts scanning the document's
 * barcode.
 */
public interface BarcodeScanningStartedCallback extends Parcelable {

    void onBarcodeScanningStarted();
}
