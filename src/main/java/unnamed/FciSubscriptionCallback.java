/*
 * Handles the result of a mutual fund subscription request for its fragment: an error is shown
 * through the host activity, and a success opens a terms dialog.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.saeta.ui.TyCDialogFragment;

public class FciSubscriptionCallback implements ReceiptCallback {

    public final MutualFundSubscriptionFragment fragment;

    public FciSubscriptionCallback(MutualFundSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        // Both paths dismiss the shared progress dialog first, so it never stays over the error or
        // the dialog.
        ProgressDialogManager.getInstance().dismissDialog();
        ((MacroAppCompatActivity) this.fragment.requireActivity()).showApiError(jsonObject, false);

    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        ConfigManager3 config = ConfigManager3.getInstance();
        // Looks up "wf.SMT-654" with "RF-81-00" as the second argument and resolves the result to
        // the text shown in the dialog.
        final String wf_smt654 = (String)config.resolve(config.lookup("wf.SMT-654", "RF-81-00"));
        TyCDialogFragment fragment1 = TyCDialogFragment.newInstanceWithoutHeader(wf_smt654, "fci-suscripcion", true, true, null);
        // requireFragmentManager throws IllegalStateException if the fragment is no longer
        // attached when the response arrives.
        fragment1.show(fragment.requireFragmentManager(), null);
    }


}
