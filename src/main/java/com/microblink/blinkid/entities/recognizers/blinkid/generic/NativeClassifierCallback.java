/*
 * Java object registered through classifierCallbackNativeSet. It forwards the document support
 * status to a replaceable ClassifierCallback and does nothing when that callback is null.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import androidx.annotation.Keep;

import com.microblink.blinkid.entities.recognizers.classifier.ClassifierCallback;

public final class NativeClassifierCallback {

    public ClassifierCallback callback;

    public NativeClassifierCallback(ClassifierCallback callback) {
        this.callback = callback;
    }

    @Keep
    public void onDocumentSupportStatus(boolean isSupported) {
        // The field is copied to a local once, so a concurrent replacement cannot slip in between
        // the null check and the call.
        ClassifierCallback callback = this.callback;
        if (callback != null) {
            callback.onDocumentSupportStatus(isSupported);
        }
    }
}
