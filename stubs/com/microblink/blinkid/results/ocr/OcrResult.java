/*
 * Stand-in for the OCR result of BlinkID's native recognition engine. The engine is not part of
 * this build (NativeLibraryLoader reports it as not available), so no result is ever made.
 */
package com.microblink.blinkid.results.ocr;

public final class OcrResult {

    private OcrResult() {
    }
}
