package com.qualevik.dmds.models;

/** The barcode symbologies a barcode scan can be set to read, one at a time. */
public enum DMDSBarcodeType {
    QR,
    UPCE,
    UPCA,
    EAN8,
    EAN13,
    CODE128,
    CODE39,
    ITF,
    PDF417
}
