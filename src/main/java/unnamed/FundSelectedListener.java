/*
 * Reacts to a choice in the subscription form's fund spinner. When a Fund is chosen, its limits
 * are shown, and the debit spinner is refilled with the RF-81-00 debit accounts whose currency
 * mnemonic equals the fund's. Each selection rebuilds the debit list from scratch.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import ar.bramevan.custom.common.AccountItem;

import ar.bramevan.communication.services.common.entities.Fund;

/**
 * Fund spinner of the subscription form: the chosen fund's subscription limits are shown under
 * the amount, and the debit spinner lists the accounts in the fund's currency (the debit accounts
 * that openFciRegistration fetched for RF-81-00).
 */
public class FundSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MutualFundSubscriptionFragment fragment;

    public FundSelectedListener(MutualFundSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ClickTracker.enterItemSelected(view);
        try {
            // A spinner item that is not a Fund changes nothing: the limits and accounts stay as
            // they were.
            Object selected = parent.getItemAtPosition(position);
            if (selected instanceof Fund) {
                MutualFundSubscriptionFragment.updateFundLimits(fragment, (Fund) selected, fragment.max_min);
                listDebitAccounts(((Fund) selected).currency.mnemonic);
            }
        } finally {
            // The finally block closes the tracker's selection event even if the update throws.
            ClickTracker.exit(ClickTracker.EventType.ItemSelected);
        }
    }

    /**
     * The match is an exact string comparison: accounts in another currency are left out.
     */
    private void listDebitAccounts(String currencyMnemonic) {
        ArrayList<AccountItem> accounts = new ArrayList<>();
        for (AccountItem account : MacroUtils.getDebitAccounts("RF-81-00")) {
            if (account.currencyMnemonic.equals(currencyMnemonic)) {
                accounts.add(account);
            }
        }
        ArrayAdapter<AccountItem> adapter = new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_spinner_item, accounts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragment.spinnerDebit.setAdapter(adapter);
        // With no matching account the spinner is disabled and shows the debit error. Otherwise
        // the error is cleared with null, so an error from an earlier fund does not stay.
        fragment.spinnerDebit.setEnabled(!accounts.isEmpty());
        fragment.spinnerDebit.setError(accounts.isEmpty() ? fragment.getString(R.string.fci_error_debit_cards) : null);
    }

    /**
     * Clearing the selection keeps the last limits and accounts shown.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
