/*
 * Wraps a ReceiptCallback so that each outcome first reaches the wrapped delegate, and then
 * InvoiceHelper.rechargeForCompany runs with the origin company, a "FAIL" or "OK" status and the
 * activity.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.pmc.model.EftOriginCompany;

public class EftCallbackWrapper implements ReceiptCallback {
    public final MacroAppCompatActivity activity;
    public final ReceiptCallback delegate;
    public final EftOriginCompany originCompany;

    public EftCallbackWrapper(ReceiptCallback receiptCallback, EftOriginCompany eftOriginCompany, MacroAppCompatActivity macroAppCompatActivity) {
        this.delegate = receiptCallback;
        this.originCompany = eftOriginCompany;
        this.activity = macroAppCompatActivity;
    }

    @Override
    public void onError(JsonObject response) {
        this.delegate.onError(response);
        // The delegate runs before the recharge call, so an exception from the delegate skips the
        // recharge.
        InvoiceHelper.rechargeForCompany(this.originCompany, "FAIL", this.activity);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        this.delegate.onReceiptReady(response);
        InvoiceHelper.rechargeForCompany(this.originCompany, "OK", this.activity);
    }
}
