/*
 * On success it dismisses the progress dialog, reads the terms URL from config under a key built
 * from "wf.SMT-668" and "RF-81-00", and shows it in a headerless TyCDialogFragment tagged "TYC".
 * On error it dismisses the dialog and shows the API error through the host activity, which must
 * therefore be a MacroAppCompatActivity.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.saeta.ui.TyCDialogFragment;

public class TermsFragmentCallback implements ReceiptCallback {
    @NonNull
    public final Fragment fragment;

    public TermsFragmentCallback(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        ProgressDialogManager.getInstance().dismissDialog();
        final ConfigManager3 config = ConfigManager3.getInstance();
        // The stored value must be a String or null, or this cast throws ClassCastException.
        final String tycUrl = (String) config.getValue(config.buildKey("wf.SMT-668", "RF-81-00"));
        final TyCDialogFragment dialogFragment = TyCDialogFragment.newInstanceWithoutHeader(
                tycUrl, "fci-suscripcion", true, true, null);
        // requireFragmentManager throws if the fragment is no longer attached when the reply
        // arrives.
        dialogFragment.show(fragment.requireFragmentManager(), "TYC");
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        ((MacroAppCompatActivity)fragment.requireActivity()).showApiError(error, false);
    }
}
