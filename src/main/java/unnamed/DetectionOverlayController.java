/*
 * Holds the views and collaborators of a document-detection overlay and shows scan hints as text
 * messages. The constructor stores only the strings and the style, and sets enabled to true. The
 * view fields start null and are assigned from outside; showScanHint dereferences messageView, so
 * that field must be set first. Each instance gets a Handler bound to the main Looper, and hints
 * reach showScanHint's cases through a nested map from enum ordinal to case number.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.microblink.blinkid.fragment.overlay.components.feedback.view.SuccessFlashView;
import com.microblink.blinkid.fragment.overlay.documentcapture.detectionui.DetectionOverlayStrings;
import com.microblink.blinkid.fragment.overlay.documentcapture.detectionui.capture.CaptureButtonView;

public class DetectionOverlayController implements OverlayView {

    public DetectionOverlayStrings strings;
    public OverlayViewManager overlayViewManager;
    public Handler handler = new Handler(Looper.getMainLooper());
    public MessageView messageView;
    public ImageButton firstButton;
    public ImageButton secondButton;
    public CaptureButtonView captureButtonView;
    public boolean enabled;
    public ButtonAnimator buttonAnimator;
    public CaptureButtonAnimator captureButtonAnimator;
    public SuccessFlashView successFlashView;
    public OverlayPresenter overlayPresenter;
    @StyleRes
    public final int style;

    public DetectionOverlayController(@NonNull DetectionOverlayStrings detectionOverlayStrings, @StyleRes int style) {
        this.strings = detectionOverlayStrings;
        this.style = style;
        this.enabled = true;
    }

    // Maps hint ordinals to the cases handled in showScanHint.
    public static class ScanHintSwitchMap {
        /**
         * Sized to the enum's value count. Ordinals left unset stay 0, which showScanHint ignores,
         * and each entry is filled in its own try so that a NoSuchFieldError on one does not stop
         * the others.
         */
        public static final int[] $SwitchMap$unnamed$DocumentScanHint = new int[DocumentScanHint.values().length];

        static {
            try {
                $SwitchMap$unnamed$DocumentScanHint[0] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$unnamed$DocumentScanHint[1] = 2;
            } catch (NoSuchFieldError unused2) {
            }
            try {
                $SwitchMap$unnamed$DocumentScanHint[2] = 3;
            } catch (NoSuchFieldError unused3) {
            }
        }
    }

    public void showScanHint(DocumentScanHint documentScanHint) {
        // Ordinal 0 shows strings.d, 1 shows strings.e and 2 shows strings.f; any other ordinal
        // maps to 0 and shows nothing.
        int i2 = ScanHintSwitchMap.$SwitchMap$unnamed$DocumentScanHint[documentScanHint.ordinal()];
        if (i2 == 1) {
            this.messageView.showMessage(this.strings.d);
        } else if (i2 != 2) {
            if (i2 == 3) {
                this.messageView.showMessage(this.strings.f);
            }
        } else {
            this.messageView.showMessage(this.strings.e);
        }
    }
}
