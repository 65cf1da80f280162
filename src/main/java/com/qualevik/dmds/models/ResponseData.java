/*
 * Bundles a DMDSResult with the orientation of the image it came from. The orientation is portrait
 * unless the constructor receives an image, in which case that image's orientation replaces it.
 */
package com.qualevik.dmds.models;

import com.microblink.blinkid.image.Image;

import unnamed.EasingType;

public class ResponseData {
    /**
     * Default kept whenever the constructor gets a null image.
     */
    public EasingType imageOrientation = EasingType.ORIENTATION_PORTRAIT;
    public DMDSResult result;

    public ResponseData(DMDSResult _result, Image _tempImage) {
        result = _result;
        // Only a non-null image overrides the default orientation; the result is stored as given,
        // even if it is null.
        if(_tempImage != null) {
            imageOrientation = _tempImage.getImageOrientation();
        }
    }

    public EasingType getImageOrientation() {
        return imageOrientation;
    }

    public void setImageOrientation(EasingType _orientation) {
        imageOrientation = _orientation;
    }

    public DMDSResult getResult() {
        return result;
    }
    public void setResult(DMDSResult _result) {
        result = _result;
    }
}
