/*
 * Stand-in for BlinkID's high-resolution camera frame, the still image the camera layer captures on
 * request. This build has no camera layer (RecognizerRunnerView shows no preview), so none is made.
 */
package com.microblink.blinkid.image.highres;

public final class HighResImageWrapper {
    private HighResImageWrapper() {
    }
}
