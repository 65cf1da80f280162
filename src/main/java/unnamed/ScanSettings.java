/*
 * Immutable configuration for a card-scanning screen: layout, UI settings, recognizer bundle,
 * image callbacks, flash, OCR and edit options, timeout and tooltip interval. The constructor
 * stores every value and then validates the bundle. When card editing or OCR is on, the bundle
 * must hold a BlinkCardRecognizer, either directly or wrapped in a SuccessFrameGrabberRecognizer;
 * otherwise the constructor throws IllegalArgumentException. The nested Builder starts from
 * defaults: a 17-second timeout, a 12-second tooltip interval, animated-dots OCR display, and
 * flash, OCR and editing off.
 */
package unnamed;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.entities.recognizers.RecognizerBundle;
import com.microblink.blinkid.entities.recognizers.blinkcard.BlinkCardRecognizer;
import com.microblink.blinkid.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.blinkid.image.CurrentImageListener;
import com.microblink.blinkid.image.DebugImageListener;
import com.microblink.blinkid.uisettings.options.OcrResultDisplayMode;

import java.util.concurrent.TimeUnit;

public class ScanSettings {

    // global configuration
    public static final int TIMEOUT_INFINITY = 0;
    /**
     * 17 seconds in milliseconds, which is 17000.
     */
    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(17);

    /**
     * 12000 ms. The field is not final, so changing it alters the interval given to Builders
     * created afterwards.
     */
    public static long DEFAULT_SHOW_TOOLTIP_TIME_INTERVAL_MS = 12 * 1000;       // 12 seconds

    // ui configuration
    public final ScanUiSettings uiSettings;

    // recognition configuration
    public final RecognizerBundle recognizerBundle;

    // callbacks for returning data
    public final CurrentImageListener currentImageListener;
    public final DebugImageListener debugImageListener;

    // miscellaneous configuration
    public final boolean flashEnabled;
    public final int maxAttempts;
    @LayoutRes
    public final int layoutResId;

    public final OcrResultDisplayMode ocrDisplayMode;
    public final boolean ocrEnabled;
    public final boolean cardEditEnabled;
    public final boolean showTooltip;

    public final long timeoutMs;
    public final long tooltipIntervalMs;

    /**
     * Validation runs only after every field is assigned. When cardEditEnabled and ocrEnabled are
     * both false, the recognizer bundle is never inspected.
     */
    public ScanSettings(int layoutResId, ScanUiSettings uiSettings,
                RecognizerBundle recognizerBundle,
                DebugImageListener debugImageListener,
                CurrentImageListener currentImageListener,
                boolean flashEnabled, int maxAttempts,
                OcrResultDisplayMode ocrDisplayMode,
                boolean ocrEnabled, boolean cardEditEnabled,
                boolean showTooltip, long timeoutMs, long tooltipIntervalMs, int flags) {
        this.uiSettings = uiSettings;
        this.recognizerBundle = recognizerBundle;
        this.debugImageListener = debugImageListener;
        this.currentImageListener = currentImageListener;
        this.flashEnabled = flashEnabled;
        this.maxAttempts = maxAttempts;
        this.layoutResId = layoutResId;
        this.ocrDisplayMode = ocrDisplayMode;
        this.ocrEnabled = ocrEnabled;
        this.cardEditEnabled = cardEditEnabled;
        this.showTooltip = showTooltip;
        this.timeoutMs = timeoutMs;
        this.tooltipIntervalMs = tooltipIntervalMs;
        // check if BlinkCardRecognizer is in bundle in the case of Edit screen and OCR being used
        if (cardEditEnabled || ocrEnabled) {
            BlinkCardRecognizer cardRecognizer = null;

            // Scans every recognizer in the bundle. A later match overwrites an earlier one, but
            // only whether any match was found matters.
            for (Recognizer<Recognizer.Result> recognizer :
                    recognizerBundle.lIlIIIIlIl ) {
                // Widening to Object lets instanceof compile regardless of the element's generic
                // type.
                if ((Object) recognizer instanceof BlinkCardRecognizer) {
                    cardRecognizer = (BlinkCardRecognizer) (Object) recognizer;
                }

                if ((Object) recognizer instanceof SuccessFrameGrabberRecognizer) {
                    SuccessFrameGrabberRecognizer frameGrabber = (SuccessFrameGrabberRecognizer) (Object) recognizer;
                    // A frame grabber wraps another recognizer, and a card recognizer inside it
                    // also counts. For example, a bundle holding only a grabber around a
                    // BlinkCardRecognizer passes.
                    Recognizer wrapped = frameGrabber.IllIIIllII;
                    if (wrapped instanceof BlinkCardRecognizer) {
                        cardRecognizer = (BlinkCardRecognizer) wrapped;
                    }
                }
            }

            if (cardRecognizer == null) {
                // Reached whenever either flag is set and no card recognizer was found, for
                // example ocrEnabled true with a bundle that lacks one.
                throw new IllegalArgumentException("Edit screen can only be used with BlinkCardRecognizer");
            }
        }
    }

    // builder for constructing scan settings
    public static class Builder {
        // configuration
        public long timeoutMs;
        public int maxAttempts;

        public long tooltipIntervalMs;

        @LayoutRes
        public int layoutResId;

        // ui configuration
        @NonNull
        public ScanUiSettings uiSettings;

        // recognition configuration
        @NonNull
        public RecognizerBundle recognizerBundle;

        // miscellaneous configuration
        public boolean flashEnabled;

        // callbacks
        @Nullable
        public CurrentImageListener currentImageListener;
        @Nullable
        public DebugImageListener debugImageListener;

        @NonNull
        public OcrResultDisplayMode ocrDisplayMode;
        public boolean ocrEnabled;
        public boolean cardEditEnabled;
        public boolean showTooltip;

        /**
         * Only the recognizer bundle is required. layoutResId, maxAttempts, showTooltip and both
         * listeners keep their Java defaults of 0, 0, false and null.
         */
        public Builder(@NonNull RecognizerBundle recognizerBundle) {
            super();
            this.recognizerBundle = recognizerBundle;
            // A default ScanUiSettings is built up front, so uiSettings is non-null unless it is
            // reassigned.
            this.uiSettings = new ScanUiSettings.Builder().build();
            this.flashEnabled = false;
            this.ocrDisplayMode = OcrResultDisplayMode.ANIMATED_DOTS;
            this.cardEditEnabled = false;
            this.ocrEnabled = false;
            this.timeoutMs = DEFAULT_TIMEOUT_MS;
            this.tooltipIntervalMs = DEFAULT_SHOW_TOOLTIP_TIME_INTERVAL_MS;
        }
    }
}
