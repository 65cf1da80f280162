/*
 * Reacts to a receipt result for the fragment. On error it closes the progress dialog and lets the
 * host activity show the API error. On success it closes the dialog and opens a terms dialog whose
 * text comes from a configuration entry.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.saeta.ui.TyCDialogFragment;

public class TermsDialogCallback implements ReceiptCallback
{
    public final FundSubscriptionFragment fragment;

    public TermsDialogCallback(FundSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The host activity must be a MacroAppCompatActivity, or the cast below throws
     * ClassCastException.
     */
    @Override
    public void onError(JsonObject json)
    {
        ProgressDialogManager.getInstance().dismissDialog();
        ((MacroAppCompatActivity) fragment.requireActivity()).showApiError(
                json, false);
    }

    @Override
    public void onReceiptReady(JsonObject json)
    {
        ProgressDialogManager.getInstance().dismissDialog();
        ConfigManager3 configManager = ConfigManager3.getInstance();
        DialogFragment dialogFragment = TyCDialogFragment.newInstanceWithoutHeader((String) configManager.resolveValue(configManager.findEntry("wf.SMT-668", "RF-81-00")), "fci-suscripcion", true, true, null);
        // With no fragment manager, as when the fragment is detached, the dialog is built but
        // never shown.
        if (fragment.getFragmentManager() != null)
        {
            dialogFragment.show(fragment.getFragmentManager(), "TYC");
        }
    }
}
