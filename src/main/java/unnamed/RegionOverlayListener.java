/*
 * When the ROI overlay view invokes a(), applies the stored rectangle as the scan view's scanning
 * region and calls D(true) on it.
 */
package unnamed;

import com.microblink.blinkid.geometry.Rectangle;
import com.microblink.blinkid.ocr.RoiOverlayView;

public class RegionOverlayListener implements RoiOverlayView.b {
    public final Rectangle region;
    public final ScanOverlayUi scanUi;

    public RegionOverlayListener(ScanOverlayUi scanOverlayUi, Rectangle rectangle) {
        this.scanUi = scanOverlayUi;
        this.region = rectangle;
    }

    public void a() {
        // If the scan UI has no runner view, the callback leaves the scan view unchanged.
        if (ScanOverlayUi.getRunnerView(this.scanUi) != null) {
            this.scanUi.scanView.setScanningRegion(this.region, true);
            this.scanUi.scanView.D(true);
        }
    }
}
