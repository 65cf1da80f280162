/*
 * Stand-in for the document-scan SDK's camera view (com.qualevik.dmds; its camera and native
 * recognition engine are not in the tree and not served). A plain view that keeps the options,
 * listener and scanning region. It cannot verify a licence key, so the licence check always
 * refuses: a started scan ends in documentScanFailed with DMDSErrorCodeLicenseNotValid.
 */
package com.qualevik.dmds.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.qualevik.dmds.managers.DMDSCustomScanListener;
import com.qualevik.dmds.models.DMDSError;
import com.qualevik.dmds.models.DMDSErrorCode;
import com.qualevik.dmds.models.DMDSOptions;
import com.qualevik.dmds.models.DMDSRect;

public class DaonDocumentScanView extends FrameLayout {
    private Lifecycle lifecycle;
    private DMDSOptions options;
    private DMDSCustomScanListener listener;
    private DMDSRect scanningRegion;
    private boolean scanning;

    public DaonDocumentScanView(Context context) {
        super(context);
    }

    public DaonDocumentScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void create(DMDSOptions options, DMDSCustomScanListener listener) {
        this.options = options;
        this.listener = listener;
    }

    public void setScanningRegion(DMDSRect region, boolean showRegion) {
        this.scanningRegion = region;
    }

    public void startScanning() {
        scanning = true;
        if (listener != null) {
            scanning = false;
            listener.documentScanFailed(new DMDSError(DMDSErrorCode.DMDSErrorCodeLicenseNotValid,
                    "the scanning licence could not be verified", "contact support"));
        }
    }

    public void restartScanning() {
        scanning = false;
    }
}
