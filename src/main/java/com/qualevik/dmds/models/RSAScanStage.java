package com.qualevik.dmds.models;

/**
 * compareTo follows declaration order, so STAGE_DONE ranks above every other stage.
 */
public enum RSAScanStage {
    STAGE_FULL_BARCODE,
    STAGE_FULL_OCR,
    STAGE_BOTTOM_BARCODE,
    STAGE_TOP_OCR,
    STAGE_DONE
}
