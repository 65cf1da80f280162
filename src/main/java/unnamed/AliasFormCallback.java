/*
 * Handles the reply to an alias lookup made from the add-account form. Both paths first dismiss
 * the shared progress dialog and act only while the fragment is attached: an error is shown
 * through the host activity, and a receipt leads to a duplicate check.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.CharacteristicOfAccount;

public class AliasFormCallback implements ReceiptCallback {
    public final AccountBookAddFragment fragment;

    public AliasFormCallback(AccountBookAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(JsonObject responseBody) {
        ProgressDialogManager.getInstance().dismissDialog();
        if (fragment.getActivity() != null)
            ((MacroAppCompatActivity)fragment.getActivity()).showApiError(responseBody, false);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();
        // Once the fragment is detached (getActivity() is null) there is no form to answer on.
        if (fragment.getActivity() == null)
            return;
        final String buk = AccountHelper.getBukNumberByAlias();

        // A duplicate puts an error on the account input and stops; otherwise the form's current
        // values, including the selected account type, go to the listener.
        if (AccountBookAddFragment.checkDuplicateAccount(fragment, buk))
            fragment.input_cbu.setError(fragment.getString(R.string.bukid_already_added));
        else
            fragment.mListener.onAccountSubmitted(fragment.accountItem, fragment.getAccountNumber(), fragment.getDescription(), (CharacteristicOfAccount) fragment.spinnerTipoCta.getSelectedItem(), fragment.byAlias);
    }
}
