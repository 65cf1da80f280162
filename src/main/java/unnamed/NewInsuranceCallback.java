/*
 * Drives a three-step load for a new insurance screen: the first reply fills the view model's
 * customer data, then an insurance type request runs, then a type order request whose reply
 * combines both type lists. Each request is sent only from the previous step's success handler, so
 * the steps run strictly in sequence. Every error reply, and each WrappedException2 raised while
 * parsing, ends the chain by posting an error ViewState to goToNewInsuranceStatus. Only the final
 * step posts success.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.BankSegment;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.custom.insurances.newinsurance.model.AutoValue_CustomerCobis;

import java.util.ArrayList;

public class NewInsuranceCallback implements ReceiptCallback {
    public final InsuranceViewModel viewModel;
    public final MacroAppCompatActivity activity;

    public NewInsuranceCallback(InsuranceViewModel viewModel, MacroAppCompatActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject jsonResponse) {
        // The server's reply is turned into display text by MacroUtils.getErrorMessage.
        viewModel.goToNewInsuranceStatus.setValue(ViewState.ofError(MacroUtils.getErrorMessage(jsonResponse)));
    }

    @Override
    public void onReceiptReady(JsonObject jsonResponse) {
        try {
            // Customer and bank segment are parsed before any further request, so a parse failure
            // here stops the chain before the type request is sent.
            JsonObject jsonCustomer = (JsonObject) jsonResponse.get("customer");
            Customer customer = new Customer(jsonCustomer);
            JsonObject bankSegment = (JsonObject) jsonResponse.get("bankSegment");
            BankSegment bankSegmentParsed = new BankSegment(bankSegment);
            // Stored on the view model before the type request starts.
            viewModel.customerCobis = new AutoValue_CustomerCobis(customer, bankSegmentParsed);

            AppUtils3.sendInsuranceTypeInsert(activity, new ReceiptCallback() {
                @Override
                public void onError(JsonObject jsonResponse) {
                    viewModel.goToNewInsuranceStatus.setValue(ViewState.ofError(MacroUtils.getErrorMessage(jsonResponse)));
                }

                @Override
                public void onReceiptReady(JsonObject jsonResponse) {
                    try {
                        // The unordered type list is kept on the view model because the order
                        // step's reply is combined with it.
                        viewModel.insuranceTypeList = AppUtils3.parseInsuranceTypes(jsonResponse.getArray("enums"));
                        AppUtils3.sendInsuranceTypeOrder(new ReceiptCallback() {
                            @Override
                            public void onError(JsonObject jsonResponse) {
                                viewModel.goToNewInsuranceStatus.setValue(ViewState.ofError(MacroUtils.getErrorMessage(jsonResponse)));
                            }

                            @Override
                            public void onReceiptReady(JsonObject jsonResponse) {
                                // The progress dialog is dismissed before parsing, so it closes on
                                // this final success reply even when parsing then fails.
                                ProgressDialogManager.getInstance().dismissDialog();
                                try {
                                    ArrayList<InsuranceType> orderInsuranceList = AppUtils3.parseInsuranceTypes(jsonResponse.getArray("enums"));
                                    // Built from both lists, so it relies on insuranceTypeList
                                    // having been set in the previous step.
                                    viewModel.insuranceTypeListOrdered = AppUtils3.filterInsuranceTypes(viewModel.insuranceTypeList, orderInsuranceList);
                                    // Success is posted only after both lists are stored, so
                                    // observers reacting to it can read them.
                                    viewModel.goToNewInsuranceStatus.setValue(ViewState.ofSuccess());
                                } catch (WrappedException2 e) {
                                    // Parse failures show the app's generic error string, not text
                                    // from the reply.
                                    viewModel.goToNewInsuranceStatus.setValue(ViewState.ofError(activity.getString(R.string.general_error_message)));
                                }
                            }

                        });
                    } catch (WrappedException2 e) {
                        viewModel.goToNewInsuranceStatus.setValue(ViewState.ofError(activity.getString(R.string.general_error_message)));
                    }
                }

            });

        } catch (WrappedException2 e) {
            viewModel.goToNewInsuranceStatus.setValue(ViewState.ofError(activity.getString(R.string.general_error_message)));
        }
    }
}
