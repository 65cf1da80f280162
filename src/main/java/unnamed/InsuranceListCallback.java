/*
 * Chains three requests before opening the new-insurance screen. The first reply yields the
 * customer and bank segment, which form a CustomerCobis. The insurance-type insert reply is parsed
 * into the full type list, kept in insurancesTypeList, and the order reply gives a second list.
 * filterInsuranceTypes combines the two lists, and the result goes with the CustomerCobis into the
 * NewInsuranceActivity intent. Each request is sent only after the previous reply has parsed.
 * Every error or parse failure ends the same way: the progress dialog is dismissed and the
 * activity shows the message taken from the failing response.
 */
package unnamed;

import android.content.Intent;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.BankSegment;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.custom.insurances.InsurancesActivity;
import ar.bramevan.custom.insurances.newinsurance.NewInsuranceActivity;
import ar.bramevan.custom.insurances.newinsurance.model.AutoValue_CustomerCobis;
import ar.bramevan.custom.insurances.newinsurance.model.CustomerCobis;

import java.util.ArrayList;

public class InsuranceListCallback implements ReceiptCallback {
    /**
     * Written in the insert callback and read in the order callback; the order is guaranteed
     * because the order request is sent only after this field is assigned.
     */
    public ArrayList<InsuranceType> insurancesTypeList;
    public final InsurancesActivity activity;

    public InsuranceListCallback(InsurancesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject jSONObject) {
        // Both nested callbacks below repeat this dismiss-then-show pattern.
        ProgressDialogManager.getInstance().dismissDialog();
        MacroAppCompatActivity errorActivity = activity;
        errorActivity.showErrorMessage(errorActivity.getErrorMessage(jSONObject), false);
    }

    @Override
    public void onReceiptReady(JsonObject _jsonObject) {



        try {
            final Customer customer = new Customer((JsonObject) _jsonObject.get("customer"));
            final BankSegment bankSegment = new BankSegment((JsonObject) _jsonObject.get("bankSegment"));
            // Built once here and captured by the nested callbacks, which hand it to the new
            // screen.
            final CustomerCobis customerCobis = new AutoValue_CustomerCobis(customer, bankSegment);

            // The type list is kept in a field so the nested order callback can read it; if
            // parsing fails, the error is shown and the order is not requested.
            AppUtils3.sendInsuranceTypeInsert(activity, new ReceiptCallback() {

                @Override
                public void onError(JsonObject jSONObject) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    MacroAppCompatActivity errorActivity = activity;
                    errorActivity.showErrorMessage(errorActivity.getErrorMessage(jSONObject), false);
                }

                @Override
                public void onReceiptReady(JsonObject _jsonObject) {
                    try {
                        insurancesTypeList = AppUtils3.parseInsuranceTypes(_jsonObject.getArray("enums"));
                    } catch (WrappedException2 ex) {
                        ex.printStackTrace();
                        // Calls the nested callback's own onError with the reply that failed to
                        // parse.
                        onError(_jsonObject);
                        return;
                    }
                    AppUtils3.sendInsuranceTypeOrder(new ReceiptCallback() {
                        @Override
                        public void onError(JsonObject jSONObject) {
                            ProgressDialogManager.getInstance().dismissDialog();
                            MacroAppCompatActivity errorActivity = activity;
                            errorActivity.showErrorMessage(errorActivity.getErrorMessage(jSONObject), false);
                        }

                        @Override
                        public void onReceiptReady(JsonObject _jsonObject) {
                            // The progress dialog is dismissed before parsing; a parse failure
                            // opens no screen and shows the error.
                            ProgressDialogManager.getInstance().dismissDialog();
                            try {
                                // Parsed from the enums array of the order reply, the same way the
                                // full list was parsed from the insert reply.
                                ArrayList<InsuranceType> insuranceTypeOrder = AppUtils3.parseInsuranceTypes(_jsonObject.getArray("enums"));
                                // The stored full list is combined with this reply's order; only
                                // the filtered result reaches the new screen.
                                ArrayList<InsuranceType> insurancesTypeListFiltered = AppUtils3.filterInsuranceTypes(insurancesTypeList, insuranceTypeOrder);

                                final Intent intent = NewInsuranceActivity.createIntent(activity, insurancesTypeListFiltered, customerCobis);

                                activity.startActivity(intent);
                            } catch (WrappedException2 ex) {
                                ex.printStackTrace();
                                onError(_jsonObject);
                            }

                        }
                    });
                }
            });
        } catch (WrappedException2 ex) {
            // Catches failures while building the customer, bank segment or CustomerCobis and
            // routes them to this class's onError with the first reply.
            ex.printStackTrace();
            onError(_jsonObject);
        }
    }
}
