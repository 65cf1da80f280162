/*
 * Ties a camera preview surface to the barcode scanning fragment. Creating the surface starts the
 * camera through the fragment's permission-checked start, and destroying it stops the fragment's
 * CameraSource. Size changes and redraw requests only check that their holder is not null.
 */
package unnamed;

import android.view.SurfaceHolder;

import ar.bramevan.custom.pmc.barcode.ui.ScanBarcodeReaderFrament;

import com.google.android.gms.vision.CameraSource;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CameraSurfaceCallback implements SurfaceHolder.Callback2 {


    final public ScanBarcodeReaderFrament fragment;


    public CameraSurfaceCallback(ScanBarcodeReaderFrament scanBarcodeReaderFragment) {
        this.fragment = scanBarcodeReaderFragment;
    }

    @Override
    public void surfaceCreated(@NotNull SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.fragment.startCameraWithPermission();
    }

    @Override
    public void surfaceDestroyed(@NotNull SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CameraSource cameraSource = this.fragment.cameraSource;
        // cameraSource is set elsewhere; if it is still null when the surface goes away, Kotlin's
        // uninitialized-property exception is thrown instead of stopping the camera.
        if (cameraSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraSource");
            throw null;
        }
        cameraSource.stop();
    }

    @Override
    public void surfaceChanged(@NotNull SurfaceHolder holder, int format, int width, int height) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public void surfaceRedrawNeeded(@NotNull SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }
}
