package com.qualevik.face.detector;

/**
 * DaonFaceDetectorException is used to report exceptions resulting from use of DaonFaceDetector.
 */
public class DaonFaceDetectorException extends Exception {

    /**
     * errorToString matches these codes by exact value, so a new code needs both a constant and a
     * case there.
     */
    public static final int ERR_UNKNOWN = 433141802;
    public static final int ERR_SYS_ALLOC = -68035837;
    public static final int ERR_MODEL_FILE = -1675681550;
    public static final int ERR_WRONG_USAGE = -1815855025;
    public static final int ERR_IMAGE_SIZE = -928158587;
    public static final int ERR_IMAGE_ORIENTATION = -1655924564;
    public static final int ERR_IMAGE_FORMAT = 1025929083;
    public static final int ERR_IMAGE_READ = -928192998;
    public static final int ERR_NO_MODEL_FILE = -390366672;
    /**
     * DaonFaceDetector also throws this code when it is used after close().
     */
    public static final int ERR_JNI = 73605;

    /**
     * Create a DaonFaceDetectorException with a given code and message
     * @param errorCode Code for exception.
     * @param message Exception Message.
     */
    public DaonFaceDetectorException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Get error code for exception.
     * @return Error code.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Convert error code to a string representation.
     * @param error Supplied exception's code.
     * @return String representation of error code.
     */
    public static String errorToString(int error) {
        // Unrecognised codes give "Unknown", which differs from the "ERR_UNKNOWN" string returned
        // for ERR_UNKNOWN itself.
        switch (error) {

            case ERR_UNKNOWN:
                return "ERR_UNKNOWN";
            case ERR_SYS_ALLOC:
                return "ERR_SYS_ALLOC";
            case ERR_MODEL_FILE:
                return "ERR_MODEL_FILE";
            case ERR_WRONG_USAGE:
                return "ERR_WRONG_USAGE";
            case ERR_IMAGE_SIZE:
                return "ERR_IMAGE_SIZE";
            case ERR_IMAGE_ORIENTATION:
                return "ERR_IMAGE_ORIENTATION";
            case ERR_IMAGE_FORMAT:
                return "ERR_IMAGE_FORMAT";
            case ERR_IMAGE_READ:
                return "ERR_IMAGE_READ";
            case ERR_NO_MODEL_FILE:
                return "ERR_NO_MODEL_FILE";
            case ERR_JNI:
                return "ERR_JNI";
            default:
                return "Unknown";
        }
    }

    /**
     * This field is public and mutable, so getErrorCode() returns the last value assigned, not
     * necessarily the constructor argument.
     */
    public int errorCode;
}
