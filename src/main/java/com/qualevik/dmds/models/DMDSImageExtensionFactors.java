package com.qualevik.dmds.models;

/**
 * How far the cropped document image is widened past the detected edges, each side as a fraction
 * of the document's size (0.01f = 1 %).
 */
public class DMDSImageExtensionFactors {
    public final float top;
    public final float right;
    public final float bottom;
    public final float left;

    public DMDSImageExtensionFactors(float top, float right, float bottom, float left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }
}
