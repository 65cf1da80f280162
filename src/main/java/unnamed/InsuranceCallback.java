/*
 * Handles the reply that lists a customer's operation permissions and insurances, stores both
 * lists on the presenter and then decides the quotation status. With no insurances it reports an
 * error at once. Otherwise it sends a second request for the InsuranceLegendContracting enum and
 * reports success or error from that reply. The status is set only after the lists, and on success
 * the legend, are stored, so observers of insuranceCompanyForQuotationStatus can read them.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.Insurance;
import ar.bramevan.communication.services.common.entities.InsuranceType;

import java.util.ArrayList;

public class InsuranceCallback implements ReceiptCallback {
    public final InsuranceViewModel2 presenter;
    public final InsuranceType insuranceType;

    public InsuranceCallback(InsuranceViewModel2 presenter, InsuranceType insuranceType) {
        this.presenter = presenter;
        this.insuranceType = insuranceType;
    }

    @Override
    public void onReceiptReady(final JsonObject result) {
        ArrayList<CustomerOperationPermission> permissions = new ArrayList<>();
        // A JsonException mid-loop keeps the entries parsed so far, and the partial list is
        // still assigned.
        try {
            // A missing array throws before the loop starts, which leaves the list empty but still
            // assigned.
            JsonArray permissionArray = result.getArray("customerOperationPermissions");
            for (int i = 0; i < permissionArray.length(); i++) {
                permissions.add(new CustomerOperationPermission(permissionArray.getObject(i).getObject("customerOperationPermission")));
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        presenter.customerOperationPermissions = permissions;

        ArrayList<Insurance> insurances = new ArrayList<>();
        try {
            // Handled like the permissions: a failure keeps what was parsed, and an empty result
            // leads to the error branch below.
            JsonArray insuranceArray = result.getArray("insurances");
            for (int i = 0; i < insuranceArray.length(); i++) {
                insurances.add(new Insurance(insuranceArray.getObject(i).getObject("insurance")));
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        presenter.insurances = insurances;

        if(presenter.insurances.isEmpty()){
            // An empty message is passed, so this error carries no server text.
            presenter.insuranceCompanyForQuotationStatus.setValue(ViewState.ofError(""));
        } else {
            BSRequestManager.sendRequestAsync(new MassiveSelectEnumByNameService("MB", "ar", "InsuranceLegendContracting", "es", "")
                    .buildMessage("node57z@net.technisys.RF.78.06@PR.58@DB-MB-BI"),
                    new ReceiptCallback() {
                        @Override
                        public void onError(JsonObject e) {
                            presenter.insuranceCompanyForQuotationStatus.setValue(ViewState.ofError(MacroUtils.getErrorMessage(e)));
                        }
                        @Override
                        public void onReceiptReady(JsonObject result) {
                            // Only these three mnemonics get a legend; any other type sets it to
                            // "" so that a value from an earlier reply is not kept.
                            if(insuranceType.mnemonic.equals("HOME_PLUS") || insuranceType.mnemonic.equals("HOME") || insuranceType.mnemonic.equals("CELLPHONE")){
                                // The legend is the long description of the first enum entry
                                String legend = "";
                                // If this path is missing, legend stays "" and success is still
                                // reported.
                                try {
                                    legend = result.getArray("enums").getObject(0).getObject("enum").getString("longDesc");
                                } catch (JsonException e) {
                                    e.printStackTrace();
                                }
                                presenter.InsuranceLegendContracting = legend;
                            }else{
                                presenter.InsuranceLegendContracting = "";
                            }
                            // Success is set for every mnemonic, after the legend has been
                            // assigned.
                            presenter.insuranceCompanyForQuotationStatus.setValue(ViewState.ofSuccess());
                        }
                    });
        }
    }

    @Override
    public void onError(JsonObject e) {
        // A failed first request sets the error status without touching the presenter's lists.
        presenter.insuranceCompanyForQuotationStatus.setValue(ViewState.ofError(MacroUtils.getErrorMessage(e)));
    }
}
