// Stand-in for the Fotoapparat camera library (io.fotoapparat:fotoapparat is not on the class path).
// A camera is a device: it reports no camera available. The error handed to the camera error callback.
package io.fotoapparat.exception.camera;

public class CameraException extends RuntimeException {

    public CameraException(String message) {
        super(message);
    }
}
