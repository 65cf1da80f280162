package com.microblink.blinkid.entities.recognizers.classifier;

import android.os.Parcelable;

/**
 * Parcelable callback that the native classifier calls once it knows whether the document in front
 * of the camera is supported.
 */
public interface ClassifierCallback extends Parcelable {

    void onDocumentSupportStatus(boolean isSupported);
}
