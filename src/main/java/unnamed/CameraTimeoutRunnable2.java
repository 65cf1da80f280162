/*
 * After a two-second wait, clears the scanner fragment's last detected barcode, or shows the
 * camera timeout error if that wait is interrupted.
 */
package unnamed;

import ar.bramevan.custom.pmc.barcode.ui.ScanBarcodeReaderFrament;

public final class CameraTimeoutRunnable2 implements Runnable {
   public final ScanBarcodeReaderFrament fragment;

   public CameraTimeoutRunnable2(ScanBarcodeReaderFrament fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      try {
         synchronized(this) {
            // Blocks the running thread for 2000 ms while holding this object's lock.
            Thread.sleep((long)2000);
            this.fragment.setLastDetectedBarCode("");
         }
      } catch (InterruptedException e) {
         String message = this.fragment.getString(R.string.camera_timeout_error);
         this.fragment.showError(message, true);
      }

   }
}
