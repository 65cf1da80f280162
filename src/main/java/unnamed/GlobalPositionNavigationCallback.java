/*
 * Handles the outcome of a receipt request. On success it dismisses the shared progress dialog,
 * starts GlobalPositionPMCActivity with the saeta context inside a nested Bundle, and then reports
 * a null result to the callback. On error it dismisses the dialog and has the activity show the
 * API error.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.pmc.GlobalPositionPMCActivity;
import ar.bramevan.custom.saeta.data.SaetaContextRequired;

public class GlobalPositionNavigationCallback implements ReceiptCallback {

    public final MacroAppCompatActivity activity;
    public final SaetaContextRequired saetaContext;
    public final MacroAppCompatActivity.ResultCallback2 callback;
    public final boolean keepOpen;

    public GlobalPositionNavigationCallback(MacroAppCompatActivity activity, SaetaContextRequired saetaContext, MacroAppCompatActivity.ResultCallback2 callback, boolean keepOpen) {
        this.activity = activity;
        this.saetaContext = saetaContext;
        this.callback = callback;
        this.keepOpen = keepOpen;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        Intent intent = new Intent(activity, GlobalPositionPMCActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("saetaContext", saetaContext);
        // The context sits inside a Bundle stored under "extraData", so the receiving activity
        // must read that Bundle before it can read "saetaContext".
        intent.putExtra("extraData", extras);
        activity.startActivityForResult(intent, 513);
        // The response is not passed on: the callback gets null after the activity start has been
        // requested.
        callback.onResult(null);
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        // keepOpen is passed unchanged to showApiError.
        activity.showApiError(response, keepOpen);
    }
}
