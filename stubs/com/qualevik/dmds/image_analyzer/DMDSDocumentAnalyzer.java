/*
 * Stand-in for the document-scan SDK's still-image analyzer (com.qualevik.dmds; its native
 * recognition engine is not in the tree and not served). It keeps the options and listener given to
 * init; with no recognition engine every scanned image is reported as not recognized.
 */
package com.qualevik.dmds.image_analyzer;

import android.content.Context;
import android.graphics.Bitmap;

import com.qualevik.dmds.managers.DMDSDefaultScanListener;
import com.qualevik.dmds.models.DMDSError;
import com.qualevik.dmds.models.DMDSErrorCode;
import com.qualevik.dmds.models.DMDSOptions;

public class DMDSDocumentAnalyzer {
    private static DMDSDocumentAnalyzer instance;

    private DMDSOptions options;
    private DMDSDefaultScanListener listener;

    public static synchronized DMDSDocumentAnalyzer getInstance() {
        if (instance == null) {
            instance = new DMDSDocumentAnalyzer();
        }
        return instance;
    }

    public void init(DMDSOptions options, Context context, DMDSDefaultScanListener listener) {
        this.options = options;
        this.listener = listener;
    }

    public void scan(Bitmap image, DMDSOptions options) {
        if (options != null) {
            this.options = options;
        }
        if (listener == null) {
            return;
        }
        if (image == null) {
            listener.documentScannedFailed(new DMDSError(DMDSErrorCode.DMDSErrorCodeDocumentNotFound,
                    "no image to analyze", "scan the document again"), null);
        } else {
            listener.documentScannedFailed(new DMDSError(DMDSErrorCode.DMDSErrorCodeDocumentNotRecognized,
                    "no recognition engine available", "scan the document again"), null);
        }
    }
}
