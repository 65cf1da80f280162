/*
 * Runs after the customer lookup and chains three steps. It builds a CustomerCobis from the
 * receipt, sends the insurance-type request, and then sends the insurance-type order request. It
 * finally starts NewInsuranceActivity with the types filtered by that order. The parsed type list
 * is kept in insurancesTypeList between the second and third answers. Every nested failure is
 * routed to the outer onError, which dismisses the progress dialog and shows the activity's error
 * message.
 */
package unnamed;

import android.content.Intent;

import ar.bramevan.communication.services.common.entities.BankSegment;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.custom.globalPosition.GlobalPositionActivity;
import ar.bramevan.custom.insurances.newinsurance.NewInsuranceActivity;
import ar.bramevan.custom.insurances.newinsurance.model.AutoValue_CustomerCobis;
import ar.bramevan.custom.insurances.newinsurance.model.CustomerCobis;

import java.util.ArrayList;

/**
 * Drawer entry "new insurance": from the customer receipt it builds a CustomerCobis, fetches the
 * insurance types, then their order, and opens NewInsuranceActivity with the filtered list. Any
 * failed request closes the progress dialog and shows the error.
 */
public class InsuranceCustomerCallback implements ReceiptCallback {
    /**
     * This field is set when the types answer is parsed and read when the order answer arrives,
     * and it stays null until then.
     */
    public ArrayList<InsuranceType> insurancesTypeList;
    public final GlobalPositionActivity activity;

    public InsuranceCustomerCallback(GlobalPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject jsonResponse) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showErrorMessage(activity.getErrorMessage(jsonResponse), false);
    }

    @Override
    public void onReceiptReady(JsonObject jsonResponse) {
        try {
            // The casts assume both entries are JSON objects. A WrappedException2 from building
            // the customer data is caught at the end of this method, which covers only this
            // synchronous part; failures in the nested callbacks are handled inside those
            // callbacks.
            final Customer customer = new Customer((JsonObject) jsonResponse.get("customer"));
            final BankSegment bankSegment = new BankSegment((JsonObject) jsonResponse.get("bankSegment"));
            final CustomerCobis customerCobis = new AutoValue_CustomerCobis(customer, bankSegment);

            AppUtils3.sendInsuranceTypeInsert(activity, new ReceiptCallback() {
                @Override
                public void onError(JsonObject jsonResponse) {
                    InsuranceCustomerCallback.this.onError(jsonResponse);
                }

                @Override
                public void onReceiptReady(JsonObject jsonResponse) {
                    try {
                        // If parsing fails, the chain stops here and the order request is never
                        // sent.
                        insurancesTypeList = AppUtils3.parseInsuranceTypes(jsonResponse.getArray("enums"));
                    } catch (WrappedException2 ex) {
                        ex.printStackTrace();
                        InsuranceCustomerCallback.this.onError(jsonResponse);
                        return;
                    }
                    AppUtils3.sendInsuranceTypeOrder(new ReceiptCallback() {
                        @Override
                        public void onError(JsonObject jsonResponse) {
                            InsuranceCustomerCallback.this.onError(jsonResponse);
                        }

                        @Override
                        public void onReceiptReady(JsonObject jsonResponse) {
                            // The dialog is dismissed before parsing, so a parse failure below
                            // reaches onError with the dialog already closed.
                            ProgressDialogManager.getInstance().dismissDialog();
                            try {
                                ArrayList<InsuranceType> order = AppUtils3.parseInsuranceTypes(jsonResponse.getArray("enums"));
                                // filterInsuranceTypes receives the full type list from the
                                // earlier answer and the order list from this one. Its result is
                                // the list handed to the new screen.
                                Intent intent = NewInsuranceActivity.createIntent(activity,
                                        AppUtils3.filterInsuranceTypes(insurancesTypeList, order), customerCobis);
                                activity.startActivity(intent);
                            } catch (WrappedException2 ex) {
                                ex.printStackTrace();
                                InsuranceCustomerCallback.this.onError(jsonResponse);
                            }
                        }
                    });
                }
            });
        } catch (WrappedException2 ex) {
            ProgressDialogManager.getInstance().dismissDialog();
            ex.printStackTrace();
            onError(jsonResponse);
        }
    }
}
