/*
 * Seven fixed recognition mode constants, from NONE through BARCODE_ID.
 */
package com.qualevik.dmds.models;

public enum DMDSRecognitionMode {
    NONE,
    MRZ_ID,
    MRZ_VISA,
    MRZ_PASSPORT,
    PHOTO_ID,
    FULL_RECOGNITION,
    BARCODE_ID
}
