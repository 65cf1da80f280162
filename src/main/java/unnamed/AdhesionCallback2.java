/*
 * Wraps a ReceiptCallback for an adhesion request. Errors pass straight through. A ready receipt
 * first has its system user id mapped into config. For ATM forms whose flow is allowed, a customer
 * restriction is then inserted before the wrapped callback gets the result.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionForm;
import ar.bramevan.custom.adhesion.AdhesionForm;

public class AdhesionCallback2 implements ReceiptCallback {
    public final MacroAppCompatActivity activity;
    public final ReceiptCallback callback;
    public final Customer customer;
    public final AdhesionForm form;

    public AdhesionCallback2(AdhesionForm form, MacroAppCompatActivity activity, Customer customer,
            ReceiptCallback callback) {
        this.form = form;
        this.activity = activity;
        this.customer = customer;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject error) {
        this.callback.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        KeysMapping keysMapping;
        try {
            keysMapping = new KeysMapping();
            keysMapping.keysMapping.put("systemUser.userId", "wf.systemUser.userId");
            // The receipt's "systemUser.userId" is copied into config as "wf.systemUser.userId".
            // Any failure here is printed, and the receipt is still handled below.
            ConfigManager3.getInstance().applyMapping(keysMapping.keysMapping, receipt, "50-03");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The form is read through its AutoValue class to reach wasForATM, so a form of another
        // class would throw ClassCastException.
        if ((($AutoValue_AdhesionForm) form).wasForATM && ExclusionChecker.isFlowAllowed("CRED_ADHESION_ATM",
                this.activity)) {
            new InsertCustomerRestrictionRequest(customer.identificationNumber,
                    customer.identificationTypeMnemonic,
                    "CRED_ADHESION_ATM").execute(new ReceiptCallback() {
                @Override
                public void onError(JsonObject error) {
                    AdhesionCallback2.this.callback.onReceiptReady(error);
                }

                @Override
                public void onReceiptReady(JsonObject receipt) {
                    AdhesionCallback2.this.callback.onReceiptReady(receipt);
                }
            });
            // Returning here keeps the wrapped callback from being called a second time.
            return;
        }
        this.callback.onReceiptReady(receipt);
    }
}
