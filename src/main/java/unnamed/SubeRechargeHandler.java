/*
 * Handles the outcome of a receipt request during a prepaid recharge. Both paths first dismiss the
 * shared progress dialog, and errors go to the activity's error display. On success it shows
 * InvoicePaymentFragment2 in R.id.lay_main. The fragment's arguments are the invoice, the company,
 * debit accounts in the company's currency and a list of recharge amounts.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.communication.services.common.entities.StringEntry;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.recharge.RechargePrePayServicesActivity;

import java.util.ArrayList;

public class SubeRechargeHandler implements ReceiptCallback {

    public final EftOriginCompany company;
    public final Invoice invoice;
    public final RechargePrePayServicesActivity activity;

    public SubeRechargeHandler(RechargePrePayServicesActivity activity, EftOriginCompany company, Invoice invoice) {
        this.activity = activity;
        this.company = company;
        this.invoice = invoice;
    }

    @Override
    public void onError(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(json, false);
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        // Only accounts whose currency matches the company's currency mnemonic are offered for
        // debit.
        final ArrayList<AccountItem> debitAccounts = InvoiceHelper.getAccountItemsByCurrency(company.currency.mnemonic);
        final ArrayList<StringEntry> amounts = InvoiceHelper.loadTransportRechargeAmounts("16-00.16.20");
        Fragment fragment2 = new InvoicePaymentFragment2();
        Bundle arguments = new Bundle();
        arguments.putParcelable("invoice", invoice);
        arguments.putParcelableArrayList("debitAccounts", debitAccounts);
        arguments.putParcelableArrayList("amounts", amounts);
        arguments.putParcelable("company", company);
        fragment2.setArguments(arguments);
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The back-stack entry named "RechargeSube" lets Back restore the fragment being replaced.
        transaction.addToBackStack("RechargeSube");
        transaction.replace(R.id.lay_main, fragment2);
        // commitAllowingStateLoss lets the commit succeed even after the activity has saved its
        // state. In that case the change may be lost if the state is later restored.
        transaction.commitAllowingStateLoss();
    }
}
