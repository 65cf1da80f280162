package com.microblink.blinkid.hardware.camera;

/**
 * Which camera of the device to open: the default one, the back-facing or the front-facing one.
 */
public enum CameraType {
    CAMERA_DEFAULT,
    CAMERA_BACKFACE,
    CAMERA_FRONTFACE
}
