/*
 * Handles the fixed-term screen's response: it always dismisses the shared progress dialog first,
 * then shows the API error or fills the fragment's data and binds the results to the view.
 */
package unnamed;

import android.view.View;

import ar.bramevan.MacroAppCompatActivity;

public class ScreenResultCallback implements ReceiptCallback  {

    public final FixedTermFragment presenter;
    public final View view;

    public final MacroAppCompatActivity activity;
    public ScreenResultCallback(
            FixedTermFragment presenter,
            View view,
            MacroAppCompatActivity activity){
        this.presenter = presenter;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject tdxResponse)
    {
        // The dialog is dismissed before the error is shown, so the spinner does not stay over the
        // error message.
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(tdxResponse, false);
    }
    @Override
    public void onReceiptReady(JsonObject tdxResponse)
    {

        ProgressDialogManager.getInstance().dismissDialog();
        // The quotation index is read from the response before binding, so the bound results come
        // from this response.
        FixedTermFragment.loadUvaQuotationIndex(presenter, tdxResponse);
        FixedTermFragment.bindFixedTermResults(presenter, view);

    }
}
