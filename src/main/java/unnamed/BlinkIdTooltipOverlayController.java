/*
 * Extends the base scan overlay controller with a presenter that shows an introduction dialog. The
 * presenter is built only when the scanner reports error info, and it takes its interval from
 * showTooltipTimeIntervalMs in the settings.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.microblink.blinkid.fragment.overlay.blinkid.BaseBlinkIdOverlayController;

public class BlinkIdTooltipOverlayController extends BaseBlinkIdOverlayController {

    public final BlinkIdOverlayPresenter tooltipController;

    public BlinkIdTooltipOverlayController(@NonNull TooltipOverlaySettings overlaySettings,
                                           @NonNull ScanningListener scanningListener,
                                           @NonNull BlinkIdScanner scanner) {
        super(overlaySettings, scanningListener, scanner);
        // With no error info the presenter stays null, and t() then skips the dialog.
        if(scanner.getErrorInfo() != null){
            tooltipController = new BlinkIdOverlayPresenter(this, scanner.getErrorInfo(),
                    overlaySettings.showTooltipTimeIntervalMs);
        }else{
            tooltipController = null;
        }
    }

    @Override
    public final void t() {
        lllIlIlIIl.i();
        if (tooltipController != null) {
            tooltipController.showIntroductionDialog();
        }
    }

    @Override
    public final RecognizerSetup u() {
        // Each call returns a new RecognizerSetup.
        return new RecognizerSetup();
    }
}
