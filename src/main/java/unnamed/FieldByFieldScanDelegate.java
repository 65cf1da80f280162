package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.microblink.blinkid.entities.parsers.config.fieldbyfield.FieldByFieldBundle;
import com.microblink.blinkid.image.CurrentImageListener;
import com.microblink.blinkid.image.DebugImageListener;
import com.microblink.blinkid.image.SuccessfulImageListener;
import com.microblink.blinkid.uisettings.options.OcrResultDisplayMode;

/**
 * A delegate class for implementing the scan of the field by field documents.
 * For additional information about possible customizations take a look at {@link FieldByFieldBundle}.
 */
public class FieldByFieldScanDelegate extends ScanDelegateBase {

    /**
     * Each key is built with the activity name as a prefix, so these extras stay apart from other
     * keys in the same intent.
     */
    public static final String HELP_INTENT_KEY = buildKey("FieldByFieldScanActivity", "helpIntent");
    public static final String INFINITE_LOOP_SCAN_KEY = buildKey("FieldByFieldScanActivity", "infiniteLoopScan");
    public static final String SHOW_OCR_RESULT_MODE_KEY = buildKey("FieldByFieldScanActivity", "showOcrResultMode");
    public static final String DEBUG_IMAGE_LISTENER_KEY = buildKey("FieldByFieldScanActivity", "debugImageListener");
    public static final String SUCCESSFUL_IMAGE_LISTENER_KEY = buildKey("FieldByFieldScanActivity", "successfulImageListener");
    public static final String CURRENT_IMAGE_LISTENER_KEY = buildKey("FieldByFieldScanActivity", "currentImageListener");
    public static final String SPLASH_RESOURCE_KEY = buildKey("FieldByFieldScanActivity", "splashResource");

    @NonNull
    public final FieldByFieldBundle fieldByFieldBundle;

    /**
     * Constructs new scan delegate.
     * @param intent intent which contains data required for scanning
     */
    public FieldByFieldScanDelegate(@NonNull Intent intent) {
        // The base class reads the common settings from the same intent.
        super(intent);
        fieldByFieldBundle = new FieldByFieldBundle();
        // The bundle is filled from the intent at construction, so later changes to the intent do
        // not reach it.
        fieldByFieldBundle.f(intent);
    }

    /**
     * The activity is not used. The controller depends only on the intent data and the listener.
     */
    @Override
    @NonNull
    public OperationCallback3 createController(@NonNull Activity act, @NonNull ScanningListener scanningListener) {
        return createRecognizer(scanningListener);
    }

    /**
     * Creates new field by field recognizer for field by field documents scanning.
     * @param scanningListener scanning listener which is attached to the recognizer. Typically an
     *                         activity or fragment that implements scanning functionality
     * @return newly created recognizer
     */
    @NonNull
    public FieldByFieldScanController createRecognizer(@NonNull ScanningListener scanningListener) {

        // If an extra is absent, the fallbacks are: no infinite loop, ANIMATED_DOTS display mode
        // and 0 for the splash resource.
        boolean isInfiniteScanLoop = getBooleanExtra(INFINITE_LOOP_SCAN_KEY, false);
        OcrResultDisplayMode ocrResultDisplayMode = getEnumExtra(SHOW_OCR_RESULT_MODE_KEY, OcrResultDisplayMode.ANIMATED_DOTS);
        int splashScreenResource = getIntExtra(SPLASH_RESOURCE_KEY, 0);
        // These extras are cast directly. A value of another type stored under one of these keys
        // throws ClassCastException here.
        Intent helpIntent = (Intent) getExtra(HELP_INTENT_KEY);
        DebugImageListener debugImageListener = (DebugImageListener) getExtra(DEBUG_IMAGE_LISTENER_KEY);
        CurrentImageListener currentImageListener = (CurrentImageListener) getExtra(CURRENT_IMAGE_LISTENER_KEY);
        SuccessfulImageListener successfulImageListener = (SuccessfulImageListener) getExtra(SUCCESSFUL_IMAGE_LISTENER_KEY);

        // The argument order must match the settings constructor. Several of the listeners and
        // flags share types, so a swap would not be a compile error.
        FieldByFieldScanSettings settings = new FieldByFieldScanSettings(getCommonSettings(), fieldByFieldBundle,
                debugImageListener, currentImageListener, splashScreenResource, ocrResultDisplayMode,
                helpIntent, isInfiniteScanLoop, successfulImageListener, 0);
        return new FieldByFieldScanController(settings, scanningListener);
    }

}
