/*
 * Handles the permissions reply that starts the new-mandate chain. When at least one operation
 * permission can be read, it requests the mandate limit parameters. It holds the activity and the
 * optional preselected receiver book, and every later callback reaches both through
 * getPermissionsCallback. Errors close the progress dialog and show the API error.
 */
package ar.bramevan.custom.extractionMandate;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.BSRequestManager;
import unnamed.BanelcoSessionHelper;
import unnamed.FeatureIdParams;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.StringEntryParametersRequest;

class PermissionsCallback implements ReceiptCallback {
    private final ExtractionMandateActivity activity;
    private final ExtractionMandateBook book;

    PermissionsCallback(ExtractionMandateActivity activity, ExtractionMandateBook book) {
        this.activity = activity;
        this.book = book;
    }

    @Override
    public void onError(JsonObject responseContent) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(responseContent, false);
    }

    @Override
    public void onReceiptReady(JsonObject responseContent) {
        final ArrayList<CustomerOperationPermission> permissions = new ArrayList<>();
        // Parsing stops at the first exception and keeps the permissions already read. A missing
        // array or an unreadable first entry leaves the list empty.
        try {
            JsonArray customerOperationPermissions = responseContent.getJsonArray("customerOperationPermissions");
            for (int x = 0; x < customerOperationPermissions.length(); x++) {
                JsonObject customer = customerOperationPermissions.getJsonObject(x);
                CustomerOperationPermission customerOperationPermission = new CustomerOperationPermission(customer.getJsonObject("customerOperationPermission"));
                permissions.add(customerOperationPermission);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only whether the list is empty is checked. An empty list closes the dialog and ends the
        // chain with the permissions error message.
        if (permissions.isEmpty()) {
            ProgressDialogManager.getInstance().dismissDialog();
            activity.showErrorMessage(activity.getString(R.string.permissions_error_message), false);
        } else {
            BvLimitsCallback bvLimitsCallback = new BvLimitsCallback(this);
            // Five parameter keys are requested at once for the session customer. The reply goes
            // to BvLimitsCallback, which picks four limits out of it.
            StringEntryParametersRequest request = new StringEntryParametersRequest("BVI",
                "BVEXDX|BVEXHS|BVEXMX|BVEXCD|BVEXDS",
                new Customer(BanelcoSessionHelper.getCustomer()),
                    new FeatureIdParams("ROL@MandatoExtraccionSinTD"));
            BSRequestManager.sendRequestAsync(request.build("node57z@net.technisys.RF.18.00@PR.58@DB-MB-BI"), bvLimitsCallback);
        }
    }

    public ExtractionMandateActivity getActivity() {
        return activity;
    }

    /**
     * This is null when the flow starts from the floating button. RetryCallback passes it on to
     * startNewMandate as the preselected receiver.
     */
    public ExtractionMandateBook getBook() {
        return book;
    }
}
