package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.microblink.blinkid.image.Image;

/**
 * Parcelable callback for the dewarped image. When callback is attached to
 * {@link BlinkIdSingleSideRecognizer},
 * {@link DewarpedImageCallback#onDewarpedImage(Image)} is called with the dewarped document image.
 */
public interface DewarpedImageCallback extends Parcelable {

    /**
     * The method that will be called for a dewarped document image.
     *
     * @param image dewarped image, may be null.
     */
    void onDewarpedImage(@Nullable Image image);

}
