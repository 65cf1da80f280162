/*
 * UI settings for a document-capture scan screen, read from an Intent. The constructor requires a
 * DocumentCaptureRecognizerTransferable in the intent and throws otherwise. createFragment then
 * gathers the following from the intent extras: scan settings, splash and beep resources, a debug
 * image listener, overlay strings and a style id. It assembles them into a CaptureFragmentSettings
 * and a DetectionOverlayController, and wraps both with the caller's listener in a ScanController.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.microblink.blinkid.entities.recognizers.blinkinput.documentcapture.DocumentCaptureRecognizerTransferable;
import com.microblink.blinkid.fragment.overlay.documentcapture.detectionui.DetectionOverlayStrings;
import com.microblink.blinkid.image.DebugImageListener;

public final class DocumentCaptureUiSettings extends BaseUiSettings {
    /**
     * Each extra key is built by BaseUiSettings.buildKey from the shared DocumentCaptureUISettings
     * prefix and a field name.
     */
    public static final String IMAGE_LISTENER_KEY = BaseUiSettings.buildKey("DocumentCaptureUISettings", "imageListener");

    public static final String SPLASH_RESOURCE_KEY = BaseUiSettings.buildKey("DocumentCaptureUISettings", "splashResource");

    public static final String BEEP_RESOURCE_KEY = BaseUiSettings.buildKey("DocumentCaptureUISettings", "beepResource");

    public static final String STYLE_KEY = BaseUiSettings.buildKey("DocumentCaptureUISettings", "style");

    public static final String STRINGS_KEY = BaseUiSettings.buildKey("DocumentCaptureUISettings", "strings");

    public final DocumentCaptureRecognizerTransferable transferable;

    public DocumentCaptureUiSettings(@NonNull final Intent intent) {
        super(intent);

        DocumentCaptureRecognizerTransferable transferable = new DocumentCaptureRecognizerTransferable();
        // The transferable supplies the name of the extra to look up. A missing extra leaves no
        // transferable, and the constructor then fails below.
        String stringExtra = intent.getStringExtra(transferable.a());
        // The extra only counts when it matches the id the transferable expects
        if (stringExtra != null) {
            String expectedId = transferable.llIIlIlIIl;
            if (expectedId != null && !stringExtra.equals(expectedId)) {
                stringExtra = null;
            }
        }
        // The transferable is filled from the intent only when a matching extra was found.
        // Otherwise it is dropped, and the IllegalStateException below is thrown.
        if (stringExtra != null) {
            transferable.f(intent);
        } else {
            transferable = null;
        }
        this.transferable = transferable;
        if (this.transferable == null) {
            throw new IllegalStateException("Expected DocumentCaptureRecognizerTransferable object does not exist in the intent!");
        }
    }

    @NonNull
    @Override
    public BaseScanController createFragment(@NonNull final Activity activity, @NonNull final ScanningListener scanningListener) {
        CaptureFragmentSettings.Builder fragmentSettings = new CaptureFragmentSettings.Builder(transferable);
        // The builder starts from the transferable taken in the constructor and then receives the
        // base class's scan settings.
        fragmentSettings.scanSettings = getScanSettings();

        // The fallback values are the default camera splash layout for the splash and 0 for the
        // beep.
        fragmentSettings.splashResource = getIntExtra(SPLASH_RESOURCE_KEY, BlinkIdLayouts.cameraSplashLayout);
        fragmentSettings.beepResource = getIntExtra(BEEP_RESOURCE_KEY, 0);

        DebugImageListener imageListener = fragmentSettings.imageListener = (DebugImageListener) getParcelableExtra(IMAGE_LISTENER_KEY);

        // The values gathered in the builder are copied into one CaptureFragmentSettings, together
        // with the image listener read from the extras.
        final CaptureFragmentSettings fragment = new CaptureFragmentSettings(fragmentSettings.transferable,
                fragmentSettings.scanSettings, fragmentSettings.splashResource, fragmentSettings.beepResource,
                imageListener, 0);

        final DetectionOverlayStrings strings = (DetectionOverlayStrings) getParcelableExtra(STRINGS_KEY);

        // Style id from the extras, with 0 as the fallback value, is used to build the overlay
        // together with the strings.
        final int styleId = getIntExtra(STYLE_KEY, 0);
        final DetectionOverlayController detectionOverlayController = new DetectionOverlayController(strings, styleId);

        return new ScanController(fragment, scanningListener, detectionOverlayController);
    }
}
