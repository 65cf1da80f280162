package unnamed;

import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.recharge.RechargePrePayServicesActivity;

import java.util.ArrayList;

/**
 * Comentario: Recupera las facturas preliminares para asi decidir si mostrar un error o el servicio de recarga.
 */
public class RechargeInvoiceCallback implements ReceiptCallback
{
    public final RechargePrePayServicesActivity activity;
    public final EftOriginCompany company;

    public RechargeInvoiceCallback(RechargePrePayServicesActivity activity, EftOriginCompany company){
        this.activity = activity;
        this.company = company;
    }

    /**
     * Elimina el ProgressDialog y lanza el error del servicio
     */
    @Override
    public void onError(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        this.activity.showApiError(jsonObject, false);
    }

    /**
     * Elimina el ProgressDialog y llama a showPreloadedInvoices(), showRechargeService() o showConnectionError()
     * dependiendo de las facturas obtenidas.
     */
    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        // The dialog is dismissed before anything else so that it is gone whatever the outcome.
        ProgressDialogManager.getInstance().dismissDialog();
        String sessionId = BanelcoSessionHelper.getSystemUserId();
        // Copies the user id from SessionHelper into SystemUserSession before any screen is shown.
        SystemUserSession.Companion.checkSystemUserSession(sessionId);
        ArrayList<Invoice> invoices = new ArrayList<>();
        // Invoices are read from the wf.invoices config entry. A failure in the lookup, the cast
        // or the mapping is printed and leaves the list empty.
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            invoices = AppUtils3.parseInvoices((JsonArray) configManager.getValue(configManager.findEntry("wf.invoices", "16-00.16.20")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no invoices, soft-token mobile users go to recharge with no invoice and all other
        // users see a connection error.
        if (invoices.isEmpty()) {
            if (BanelcoSessionHelper.isSoftTokenMobile()) {
                activity.onPaymentRequested(null, this.company);
            } else{
                activity.showConnectionError(false);
            }
        }else{
            RechargePrePayServicesActivity.showPreloadedInvoices(activity, invoices, this.company);
        }
    }
}
