package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.microblink.blinkid.fragment.overlay.blinkid.document.DocumentOverlayStrings;

/**
 * Konfiguracija za skeniranje dokumenata.
 *
 */

public class DocumentScanConfig extends ScanIntentSettings
{
    /** Kljuc u Intent-u za stil skenera. */
    public static final String STYLE_KEY = IntentKeys.compose("DocumentScanActivity", "style");
    /** Kljuc u Intent-u za tekstualne poruke za korisnika skenera. */
    public static final String STRINGS_KEY = IntentKeys.compose("DocumentScanActivity", "strings");

    /**
     * Novi konstruktor za ucitavanje podataka iz inicijalizacionog Intent-a.
     * @param intent Intent pri inicijalizaciji Activity-ja.
     */
    public DocumentScanConfig(@NonNull Intent intent) {
        // The superclass keeps the Intent so the read calls below can take values from it.
        super(intent);
    }

    /**
     * Kreira overlay sa tekstovima i stilom iz Intent-a.
     * @return novi overlay objekat.
     */
    @NonNull @Override
    public BlinkIdScanner createScanner()
    {
        // The parcelable is cast to DocumentOverlayStrings, so STRINGS_KEY must hold that type. A
        // missing style falls back to 0.
        DocumentOverlayStrings strings = (DocumentOverlayStrings) readParcelable(STRINGS_KEY);
        int style = readInt(STYLE_KEY, 0);
        return new DefaultDocumentOverlay(strings, style);
    }

    @Override
    public boolean isAlternateMode() {
        // This configuration never runs in alternate mode.
        return false;
    }
}
