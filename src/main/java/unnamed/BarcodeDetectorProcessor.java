/*
 * Receives each batch of barcode detections from a Play services vision detector and hands it
 * unchanged to the scanning fragment given at construction. Nothing is filtered or stored here,
 * and release does no work.
 */
package unnamed;

import ar.bramevan.custom.pmc.barcode.ui.ScanBarcodeReaderFrament;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeDetectorProcessor implements Detector.Processor<Barcode> {

    @NotNull
    public final ScanBarcodeReaderFrament fragment;

    @Override
    public void receiveDetections(@NotNull final Detector.Detections<Barcode> detections) {
        // A null batch fails here with an exception before the fragment is reached.
        Intrinsics.checkNotNullParameter(detections, "detections");
        this.fragment.onBarcodesDetected(detections);
    }

    @Override
    public void release() {
    }

    public BarcodeDetectorProcessor(@NotNull ScanBarcodeReaderFrament fragment) {
        this.fragment = fragment;
    }
}
