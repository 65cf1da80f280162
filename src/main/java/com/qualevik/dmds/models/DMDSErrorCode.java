package com.qualevik.dmds.models;

/**
 * Outcome codes for initialisation, option checks and capture. Only DMDSErrorCodeSuccess marks
 * success; each other constant names one failure. Declaration order fixes ordinal() values, with
 * DMDSErrorCodeSuccess at 0, so inserting or reordering constants changes ordinals, while name()
 * changes only on rename.
 */
public enum DMDSErrorCode {

    /**
     * Success
     */
    DMDSErrorCodeSuccess,

    /**
     * An unknown error occurred during the initialisation
     */
    DMDSErrorCodeUnknownInitialisationError,

    /**
     * The scanning license is not valid
     */
    DMDSErrorCodeLicenseNotValid,

    /**
     * The document list option is empty
     */
    DMDSErrorCodeEmptyOptions,

    /**
     * One or more of the document list option(s) requested a document that either
     * has not been configured or processed for
     */
    DMDSErrorCodeMissingDocumentType,

    /**
     * The document list option has edge detection selected together with
     * document recognition
     */
    DMDSErrorCodeEdgeDetectionWithDocumentRecognition,

    /**
     * A valid document cannot be found in the captured image
     */
    DMDSErrorCodeDocumentNotFound,

    /**
     * A document was detected, but the type doesn't match any of the requested type(s)
     */
    DMDSErrorCodeDocumentNotRecognized,

    /**
     * A valid face cannot be found in the captured image
     */
    DMDSErrorCodeFaceNotFound,

    /**
     * The orientation of the captured image is not supported
     */
    DMDSErrorCodeUnsupportedOrientation,

    /**
     * The user has not granted access to the camera
     */
    DMDSErrorCodeCameraAccessUnauthorized,

    /**
     * There was an error with the scanning library
     */
    DMDSErrorCodeScanningLibraryError,

    /**
     * One or more of the option(s) provided are not valid
     */
    DMDSErrorCodeInvalidOptions,

    /**
     * Autofocus required but not supported by device
     */
    DMDSErrorCodeAutofocusRequiredButNotSupported;
}
