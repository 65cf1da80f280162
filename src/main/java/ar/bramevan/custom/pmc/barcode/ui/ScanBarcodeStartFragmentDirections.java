package ar.bramevan.custom.pmc.barcode.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ar.bramevan.R;

/**
 * Navigation actions of the barcode welcome screen.
 */
public class ScanBarcodeStartFragmentDirections {
    private ScanBarcodeStartFragmentDirections() {
    }

    /** From the welcome screen to the barcode reader; the action carries no arguments. */
    @NonNull
    public static NavDirections actionScanBarcodeToScanBarcodeReader() {
        return new ActionOnlyNavDirections(R.id.action_scanBarcode_to_scanBarcodeReader);
    }
}
