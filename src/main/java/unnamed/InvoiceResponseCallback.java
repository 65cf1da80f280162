package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.custom.pmc.CompanyInvoicesActivity;
import ar.bramevan.custom.pmc.GeneralPMCOkFragment;

import com.qualevik.dmds.R;

/**
 * Answer of the invoice removal: marks the activity so that leaving it reports the change, and
 * shows the removal's success screen in place of the invoice list (its "Ir a pago de servicios"
 * reloads the services payment, which no longer holds the service); errors are shown as API errors.
 */
public class InvoiceResponseCallback implements ReceiptCallback {
    public final CompanyInvoicesActivity activity;

    public InvoiceResponseCallback(CompanyInvoicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.invoiceDeleted = true;
        // The list still holds the stored invoices, the removed one among them: the success
        // screen takes its place.
        activity.findViewById(R.id.companies_list).setVisibility(View.GONE);
        activity.findViewById(R.id.view_adhesion_empty).setVisibility(View.GONE);
        activity.hideBackButton();
        String message = activity.getString(R.string.pmc_unadhere_invoice_success_msg);
        Fragment fragment = GeneralPMCOkFragment.newInstance(message, false, false, true);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(error, false);
    }
}
