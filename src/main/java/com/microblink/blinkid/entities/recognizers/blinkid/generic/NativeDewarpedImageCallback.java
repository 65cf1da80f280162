package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import androidx.annotation.Keep;

import com.microblink.blinkid.image.ImageBuilder;

/**
 * Wrapper the native engine calls with each dewarped document image; passes it on to the
 * {@link DewarpedImageCallback} set by the user.
 */
public final class NativeDewarpedImageCallback {

    public DewarpedImageCallback callback;

    public NativeDewarpedImageCallback(DewarpedImageCallback callback) {
        this.callback = callback;
    }

    @Keep
    public void onDewarpedImage(long imageNativeContext) {
        // The field is read once, so a callback replaced concurrently cannot become null between
        // the check and the call.
        DewarpedImageCallback callback = this.callback;
        if (callback != null) {
            // The image is owned by the engine only for the duration of this call.
            callback.onDewarpedImage(imageNativeContext == 0 ? null
                    : ImageBuilder.buildImageFromNativeContext(imageNativeContext, false, null));
        }
    }
}
