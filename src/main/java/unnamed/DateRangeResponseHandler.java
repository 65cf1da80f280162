package unnamed;

import ar.bramevan.MacroAppCompatActivity;

/**
 * Answer of the fund movements history for the chosen date range: the history document that
 * comes with it (scannedDocument.image64BaseInv) is downloaded and shared like the tickets; with no
 * document the "not available" message shows. A failure shows the fragment's error state.
 */
public class DateRangeResponseHandler implements ReceiptCallback {

    public final MovementsDateRangeFragment fragment;

    public DateRangeResponseHandler(MovementsDateRangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(JsonObject error) {
        fragment.showFailure(error);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        MacroAppCompatActivity activity = (MacroAppCompatActivity) fragment.getActivity();
        // The fragment can be detached by the time the answer arrives.
        if (activity != null) {
            FciFlows.shareReceipt(MovementsDateRangeFragment.getScannedDocumentImage(response), activity);
        }
    }
}
