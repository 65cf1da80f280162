package com.qualevik.face.quality;

/** Failure of the face quality engine, with the engine's error code. */
public class DaonFaceQualityException extends Exception {

    private final int errorCode;

    public DaonFaceQualityException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
