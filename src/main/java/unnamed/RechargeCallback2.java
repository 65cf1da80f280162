/*
 * Handles the receipt step of a prepaid recharge, and both outcomes first dismiss the shared
 * progress dialog. An error is shown by the activity. A ready receipt opens an invoice payment
 * fragment with the invoice, the company, accounts in the company's currency and the recharge
 * amounts.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.communication.services.common.entities.StringEntry;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.recharge.RechargePrePayServicesActivity;

import java.util.ArrayList;

public class RechargeCallback2 implements ReceiptCallback {
    public final EftOriginCompany company;
    public final Invoice invoice;
    public final RechargePrePayServicesActivity activity;


    public RechargeCallback2(final RechargePrePayServicesActivity activity,
                            final EftOriginCompany company,
                            final Invoice invoice) {
        this.activity = activity;
        this.company = company;
        this.invoice = invoice;
    }


    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
       activity.showApiError(error, false);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();
        // Debit accounts are looked up by the company's currency mnemonic.
        ArrayList<AccountItem> accountList = InvoiceHelper.getAccountItemsByCurrency(company.currency.mnemonic);
        ArrayList<StringEntry> amounts = InvoiceHelper.loadTransportRechargeAmounts("16-00.16.20");

        InvoicePaymentFragment2 invoicePaymentFragment = new InvoicePaymentFragment2();
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putParcelable("invoice", invoice);
        args.putParcelableArrayList("debitAccounts", accountList);
        args.putParcelableArrayList("amounts", amounts);
        args.putParcelable("company", company);
        invoicePaymentFragment.setArguments(args);
        // The fragment is added to the back stack under RechargeMovi, so Back returns to the
        // previous fragment in content_fragment.
        ft.addToBackStack("RechargeMovi");
        ft.replace(R.id.content_fragment, invoicePaymentFragment);
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // is saved, where commit would throw; the change can then be lost on restore.
        ft.commitAllowingStateLoss();
    }
}
