/*
 * Java object registered with native code through barcodeScanningStartedCallbackNativeSet. It
 * forwards the scanning-started event to a replaceable callback, and a null callback turns the
 * event into a no-op.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import androidx.annotation.Keep;

public final class NativeBarcodeScanningStartedCallbackCallback {

    public BarcodeScanningStartedCallback callback;

    public NativeBarcodeScanningStartedCallbackCallback(BarcodeScanningStartedCallback callback) {
        this.callback = callback;
    }

    @Keep
    public void onBarcodeScanningStarted() {
        // Reading the field once into a local means the null check and the call use the same
        // reference, even if the field is replaced between them.
        BarcodeScanningStartedCallback callback = this.callback;
        if (callback != null) {
            callback.onBarcodeScanningStarted();
        }
    }
}
