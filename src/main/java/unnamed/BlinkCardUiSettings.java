/*
 * Reads BlinkCard scanning options and turns them into a scan overlay. The constructor passes the
 * intent first to the base settings class and then to the recognizer bundle.
 * createOverlayController reads each option through the inherited getters, each with its fallback,
 * and assembles a ScanSettings and a BlinkCardOverlayController. It then wraps both, together with
 * the listener, in a BlinkCardScanOverlay. The key constants name the entries under which each
 * option is looked up.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.microblink.blinkid.entities.recognizers.RecognizerBundle;
import com.microblink.blinkid.fragment.overlay.blinkcard.reticleui.BlinkCardReticleOverlayStrings;
import com.microblink.blinkid.image.CurrentImageListener;
import com.microblink.blinkid.image.DebugImageListener;
import com.microblink.blinkid.uisettings.options.OcrResultDisplayMode;

/**
 * BlinkCard scanning settings, read from an {@link Intent}.
 */
public class BlinkCardUiSettings extends ScanUiSettings {

    /**
     * Fallback for the back-side scanning timeout when nothing is stored under
     * BACK_SIDE_SCANNING_TIMEOUT_MS_KEY; it equals the ScanSettings default.
     */
    public static final long TIMEOUT_MS = ScanSettings.DEFAULT_TIMEOUT_MS;

    /**
     * Style key.
     */
    public static final String STYLE_KEY = createKey("BlinkCardUISettings", "style");

    /**
     * Strings key.
     */
    public static final String STRINGS_KEY = createKey("BlinkCardUISettings", "strings");

    /**
     * Beep resource key.
     */
    public static final String BEEP_RESOURCE_KEY =
            createKey("BlinkCardUISettings", "beepResource");

    /**
     * Debug image listener key.
     */
    public static final String DEBUG_IMAGE_LISTENER_KEY = createKey("BlinkCardUISettings", "debugImageListener");

    /**
     * Current image listener key.
     */
    public static final String CURRENT_IMAGE_LISTENER_KEY = createKey("BlinkCardUISettings", "currentImageListener");

    /**
     * High Resolution capture mode key.
     */
    public static final String HIGH_RES_CAPTURE_KEY = createKey("BlinkCardUISettings", "highResCapture");

    /**
     * Splash resource key.
     */
    public static final String SPLASH_RESOURCE_KEY =
            createKey("BlinkCardUISettings", "splashResource");

    /**
     * Show Ocr Result key.
     */
    public static final String SHOW_OCR_RESULT_MODE_KEY = createKey("BlinkCardUISettings", "showOcrResultMode");

    /**
     * Show edit screen key.
     */
    public static final String SHOW_EDIT_SCREEN_KEY = createKey("BlinkCardUISettings", "showEditSCreen");

    /**
     * Edit screen config key.
     */
    public static final String EDIT_SCREEN_CONFIG_KEY = createKey("BlinkCardUISettings", "editScreenConfig");

    /**
     * Edit screen strings key.
     */
    public static final String EDIT_SCREEN_STRINGS_KEY = createKey("BlinkCardUISettings", "editScreenStrings");

    /**
     * Edit screen theme key.
     */
    public static final String EDIT_SCREEN_THEME_KEY = createKey("BlinkCardUISettings", "editScreenTheme");

    /**
     * Glare warning key.
     */
    public static final String GLARE_WARNING_ENABLED_KEY = createKey("BlinkCardUISettings", "glareWarningEnabled");

    /**
     * Keep card visible dialog key.
     */
    public static final String SHOW_KEEP_CARD_VISIBLE_DIALOG_KEY = createKey("BlinkCardUISettings", "showKeepCardVisibleDialog");

    /**
     * Onboarding info key.
     */
    public static final String SHOW_ONBOARDING_INFO_KEY = createKey("BlinkCardUISettings", "showOnboardingInfo");

    /**
     * Back side scanning timeout key.
     */
    public static final String BACK_SIDE_SCANNING_TIMEOUT_MS_KEY = createKey("BlinkCardUISettings", "backSideScanningTimeoutMs");

    /**
     * Tooltip interval key.
     */
    public static final String SHOW_TOOLTIP_TIME_INTERVAL_MS_KEY = createKey("BlinkCardUISettings", "showTooltipTimeIntervalMs");

    /**
     * Bundled recognizer.
     */
    @NonNull
    public final RecognizerBundle recognizerBundle = new RecognizerBundle();

    /**
     * Main constructor for the settings.
     *
     * @param intent the activity's intent
     */
    public BlinkCardUiSettings(@NonNull Intent intent) {
        // The base class receives the intent first, and its getInt, getBoolean, getLong, getEnum
        // and getObject helpers supply every option read in createOverlayController.
        super(intent);
        // assume that card settings are in the intent
        recognizerBundle.f(intent);
    }

    @NonNull
    @Override
    public OperationCallback3 createOverlayController(@NonNull Activity activity,
                                         @NonNull ScanningListener scanningListener) {
        // The builder below is created around the bundle that the constructor handed the intent
        // to.
        RecognizerBundle recognizerBundle = this.recognizerBundle;
        ScanSettings.Builder settingsBuilder = new ScanSettings.Builder(recognizerBundle);
        // Absent options take these defaults: the splash layout falls back to
        // BlinkIdLayouts.cameraSplashLayout, the beep to 0, high-resolution capture to false and
        // the OCR display mode to ANIMATED_DOTS. The two listeners are cast from whatever
        // getObject returns.
        settingsBuilder.layoutResourceId = getInt(SPLASH_RESOURCE_KEY,
                        BlinkIdLayouts.cameraSplashLayout);
        settingsBuilder.beepResourceId = getInt(BEEP_RESOURCE_KEY, 0);
        settingsBuilder.customUiSettings = getCustomUiSettings();
        settingsBuilder.highResCapture = getBoolean(HIGH_RES_CAPTURE_KEY, false);
        settingsBuilder.debugImageListener = (DebugImageListener) getObject(DEBUG_IMAGE_LISTENER_KEY);
        settingsBuilder.currentImageListener = (CurrentImageListener) getObject(CURRENT_IMAGE_LISTENER_KEY);
        settingsBuilder.ocrResultDisplayMode =
                (OcrResultDisplayMode) getEnum(SHOW_OCR_RESULT_MODE_KEY, OcrResultDisplayMode.ANIMATED_DOTS);
        // Both edit-screen flags come from the single SHOW_EDIT_SCREEN_KEY entry, which defaults
        // to false, so they always agree.
        settingsBuilder.showEditScreen = isShowEditScreen();
        settingsBuilder.editScreenEnabled = isShowEditScreen();
        // Tooltips are switched off whatever the intent holds, even though an interval is still
        // read two lines below.
        settingsBuilder.showTooltip = false;
        // getLong takes the default first and the key second, the reverse of getInt and
        // getBoolean. With no stored value, the timeout is TIMEOUT_MS.
        settingsBuilder.backSideScanningTimeoutMs = getLong(TIMEOUT_MS, BACK_SIDE_SCANNING_TIMEOUT_MS_KEY);
        settingsBuilder.tooltipIntervalMs =
                getLong(ScanSettings.DEFAULT_SHOW_TOOLTIP_TIME_INTERVAL_MS, SHOW_TOOLTIP_TIME_INTERVAL_MS_KEY);

        // Builder fields are passed to the ScanSettings constructor by position, so this argument
        // order must match that constructor's parameter order. The final argument is fixed at 0.
        ScanSettings scanSettings = new ScanSettings(
                settingsBuilder.layoutResourceId,
                settingsBuilder.customUiSettings,
                settingsBuilder.recognizerBundle,
                settingsBuilder.debugImageListener,
                settingsBuilder.currentImageListener,
                settingsBuilder.highResCapture,
                settingsBuilder.beepResourceId,
                settingsBuilder.ocrResultDisplayMode,
                settingsBuilder.showEditScreen,
                settingsBuilder.editScreenEnabled,
                settingsBuilder.showTooltip,
                settingsBuilder.backSideScanningTimeoutMs,
                settingsBuilder.tooltipIntervalMs,
                0);
        // These three card-specific flags default to true, unlike the high-resolution and
        // edit-screen flags above, which default to false.
        boolean glareWarningEnabled = getBoolean(GLARE_WARNING_ENABLED_KEY, true);
        boolean showKeepCardVisibleDialog = getBoolean(SHOW_KEEP_CARD_VISIBLE_DIALOG_KEY, true);
        boolean showOnboardingInfo = getBoolean(SHOW_ONBOARDING_INFO_KEY, true);
        // The value is cast straight from getObject, so an object of another type stored under
        // STRINGS_KEY fails here with a ClassCastException.
        BlinkCardReticleOverlayStrings reticleOverlayStrings =
                (BlinkCardReticleOverlayStrings) getObject(STRINGS_KEY);
        // blink card uses a slightly different overlay controller in order to control additional
        // scanning parameters such as glare warning and flip card dialog
        BlinkCardOverlayController overlayController =
                new BlinkCardOverlayController(true,
                        glareWarningEnabled,
                        showKeepCardVisibleDialog,
                        showOnboardingInfo,
                        reticleOverlayStrings,
                        getInt(STYLE_KEY, 0));
        // The returned overlay pairs the scan settings with the card-specific controller and
        // reports through the listener passed in.
        return new BlinkCardScanOverlay(scanSettings, scanningListener, overlayController);
    }

    /**
     * Shared by both edit-screen flags in createOverlayController; false when the key is absent.
     */
    public boolean isShowEditScreen(){
        return getBoolean(SHOW_EDIT_SCREEN_KEY, false);
    }

}
